// Stand-in: camera request-complete listener.
package t;

public final class k_2 {
    public g0.i c;
}
