// Stand-in: web view JavaScript channel API.
package y4;

public final class m_2 {
    public c_2.Registrar a;
}
