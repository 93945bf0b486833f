// Stand-in: web view instance manager.
package y4;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    public final Map<Long, Object> b = new HashMap<>();

    public void a(long identifier, Object instance) {
        b.put(identifier, instance);
    }

    public static final class Registrar {
        public Object Q;
    }
}
