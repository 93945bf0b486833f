// Stand-in: web view JavaScript channel.
package y4;

public final class t_2 {
    public final String a;
    public final m_2 b;

    public t_2(String a, m_2 b) {
        this.a = a;
        this.b = b;
    }
}
