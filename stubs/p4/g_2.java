// Stand-in: maps call result.
package p4;

import java.util.ArrayList;

public final class g_2 {
    public final ArrayList<Object> b;
    public final i5.o_2 c;

    public g_2(ArrayList<Object> b, i5.o_2 c, int kind) {
        this.b = b;
        this.c = c;
    }

    public void a(Object value) {
        b.add(0, value);
        c.l(b);
    }

    public void b(Throwable error) {
        c.l(i2.e_2.q(error));
    }
}
