// Stand-in: web view API.
package y4;

public final class i {
    public c_2.Registrar a;
}
