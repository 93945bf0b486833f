// Stand-in: camera control tasks.
package t;

public final class h_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public h_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (a == 0) {
            ((m_2) b).n++;
            ((g0.i) c).b(null);
        } else if (a == 6) {
            ((m_2) b).o.remove(c);
        } else {
            ((k0_2) b).e((g0.i) c);
        }
    }
}
