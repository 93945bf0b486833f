// Stand-in: futures immediate future, done with null.
package G;

public final class m_2 {
    public static final g0.h P = new g0.h();

    static {
        P.complete(null);
    }
}
