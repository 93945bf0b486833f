// Stand-in: futures maker.
package t5;

public final class a_2 {
    public static y2.a_2 r(g0.j_2 resolver) {
        return new g0.k(resolver).O;
    }
}
