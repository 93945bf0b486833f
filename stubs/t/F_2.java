// Stand-in: camera AE pre-capture task.
package t;

public final class F_2 {
    public m_2 a;
    public L_2 b;
}
