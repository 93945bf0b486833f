// Stand-in: host channel message reply.
package i5;

public interface o_2 {
    void l(Object reply);
}
