/*
 * Writes a debug-level message under the given tag through android.util.Log.
 */
package logging;

import android.util.Log;

public final class CameraLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
