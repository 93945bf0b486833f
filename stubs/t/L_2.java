// Stand-in: camera still capture pipeline.
package t;

import java.util.concurrent.ScheduledExecutorService;

public final class L_2 {
    public long g;
    public m_2 d;
    public ScheduledExecutorService c;
    public k0_2 i;
    public boolean b;
}
