// Stand-in: future made through a resolver.
package g0;

public final class k {
    public final h O = new h();

    public k(j_2 resolver) {
        resolver.v(new i(O));
    }
}
