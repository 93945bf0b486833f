// Stand-in: maps renderer initializer (b: set up, d: pending reply); d(handled): key event dispatcher.
package A;

public final class f0_2 {
    public static p4.g_2 d;
    public boolean b;
    public Object c;
    public Boolean a;

    public void d(boolean handled) {
        a = handled;
    }

    public void e(int renderer) {
        b = true;
        d.a(renderer);
    }
}
