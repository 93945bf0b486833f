// Stand-in: host channel reply callback.
package l4;

public interface b_2 {
    void l(Object reply);
}
