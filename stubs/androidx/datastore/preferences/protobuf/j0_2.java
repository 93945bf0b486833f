// Stand-in: maps SDK initializer (no maps SDK here): reports the renderer asked for.
package androidx.datastore.preferences.protobuf;

import android.content.Context;

public final class j0_2 {
    public static void m(Context context, int preferred, A.f0_2 callback) {
        callback.e(preferred);
    }
}
