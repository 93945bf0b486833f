// Stand-in: camera still capture request.
package t;

public final class K_2 {
    public final g0.i b;

    public K_2(int kind, g0.i b) {
        this.b = b;
    }
}
