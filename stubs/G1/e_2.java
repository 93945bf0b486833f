// Stand-in: event transport transformer.
package G1;

public interface e_2 {
    Object apply_2(Object value);
}
