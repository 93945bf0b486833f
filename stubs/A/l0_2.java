// Stand-in: camera image proxy.
package A;

import android.media.Image;

public final class l0_2 {
    public final Image a;

    public l0_2(Image a) {
        this.a = a;
    }
}
