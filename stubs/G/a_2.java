// Stand-in: futures async function.
package G;

public interface a_2 {
    y2.a_2 apply(Object input);
}
