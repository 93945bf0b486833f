// Stand-in: camera AE control; the trigger stays pending (no device).
package t;

import java.util.concurrent.Executor;

public final class k0_2 {
    public Executor b;
    public g0.i a;

    public void e(g0.i completer) {
        a = completer;
    }

    public void b() {
        a = null;
    }
}
