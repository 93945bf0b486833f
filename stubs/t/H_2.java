// Stand-in: camera post-capture task.
package t;

public final class H_2 {
    public L_2 b;
}
