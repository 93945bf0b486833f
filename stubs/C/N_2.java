// Stand-in: camera still capture submitter.
package C;

import java.util.ArrayList;
import java.util.List;

public final class N_2 {
    public final List<t.K_2> a = new ArrayList<>();

    public void b(t.K_2 request) {
        a.add(request);
    }
}
