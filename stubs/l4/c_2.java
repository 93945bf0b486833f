// Stand-in: host channel message handler.
package l4;

public interface c_2 {
    void g(Object message, i5.o_2 reply);
}
