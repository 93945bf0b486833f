// Stand-in: camera ZSL control.
package t;

import java.util.ArrayList;
import java.util.List;

public final class D0_2 {
    public final Buffer b = new Buffer();

    public static final class Buffer {
        public final List<A.l0_2> a = new ArrayList<>();

        public void f(A.l0_2 image) {
            a.add(image);
        }
    }
}
