// Stand-in: location task success listener.
package x2;

public interface e_2 {
    void i(Object result);
}
