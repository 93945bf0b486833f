// Stand-in: location settings request owner.
package p1;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public Object f;
    public final List<Object> g = new ArrayList<>();

    public void h(Object f) {
        g.add(f);
    }
}
