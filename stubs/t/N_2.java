// Stand-in: camera capture result listener.
package t;

import app.dispatch.CallbackDispatcher;

import java.util.Map;

public final class N_2 {
    public final j3.j_2 checker;
    public g0.i a;
    public final g0.k b;

    public N_2(j3.j_2 checker) {
        this.checker = checker;
        this.b = new g0.k(new CallbackDispatcher(14, this));
    }

    public void c(Map<?, ?> result) {
        if (checker.b(result)) {
            a.b(result);
        }
    }
}
