// Stand-in: futures timeout: the input's value, or the input done with null at the time.
package F2;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class a_2 implements g0.j_2 {
    public final g0.k a;
    public final ScheduledExecutorService b;
    public final long c;

    public a_2(g0.k a, ScheduledExecutorService b, long c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public String v(g0.i completer) {
        a.O.a(() -> completer.b(a.O.getNow(null)), Runnable::run);
        b.schedule(() -> a.O.complete(null), c, TimeUnit.MILLISECONDS);
        return "TimeoutFuture";
    }
}
