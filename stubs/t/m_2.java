// Stand-in: camera control, with no device behind it.
package t;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

public final class m_2 {
    public Executor c;
    public k0_2 h;
    public final Set<N_2> o = new CopyOnWriteArraySet<>();
    public int n;

    public void p(N_2 listener) {
        o.add(listener);
    }

    public void q(Map<?, ?> result) {
        for (N_2 listener : o) {
            listener.c(result);
        }
    }
}
