// Stand-in: camera logger.
package E;

import android.util.Log;

public final class r_2 {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
