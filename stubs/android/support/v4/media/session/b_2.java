// Stand-in: web view reply wrappers.
package android.support.v4.media.session;

import java.util.ArrayList;
import java.util.Arrays;

public final class b_2 {
    public static ArrayList<Object> o(Object value) {
        return new ArrayList<>(Arrays.asList(value));
    }

    public static ArrayList<Object> s(Throwable error) {
        return i2.e_2.q(error);
    }
}
