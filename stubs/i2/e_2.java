// Stand-in: maps error wrapper.
package i2;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public final class e_2 {
    public static ArrayList<Object> q(Throwable error) {
        if (error instanceof t4.v_2) {
            t4.v_2 own = (t4.v_2) error;
            return new ArrayList<>(Arrays.asList(own.a, own.getMessage(), own.b));
        }
        return new ArrayList<>(Arrays.asList(error.toString(), error.getClass().getSimpleName(), Log.getStackTraceString(error)));
    }
}
