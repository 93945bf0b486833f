package media;

import android.media.ImageWriter;
import android.view.Surface;

public final class ImageWriters {
    /** A writer of up to 2 images into the surface. */
    public static ImageWriter forSurface(Surface surface) {
        return ImageWriter.newInstance(surface, 2);
    }
}
