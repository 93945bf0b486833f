/*
 * Wraps an ImageReader of the given size, format and image count as an ImageSource that exposes
 * the reader's surface and its newest image.
 */
package camera;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class ImageSources {
    /** An image source over an ImageReader. */
    public static ImageSource create(int width, int height, int format, int maxImages) {
        ImageReader reader = ImageReader.newInstance(width, height, format, maxImages);
        return new ImageSource() {
            @Override
            public Surface getSurface() {
                return reader.getSurface();
            }

            @Override
            public void setOnImageAvailableListener(C.i0_2 listener, Executor executor) {
                // The reader reports on the main looper's handler. The listener then runs on the
                // caller's executor with this source, so it can call acquireLatestImage on the
                // same reader.
                reader.setOnImageAvailableListener(
                        r -> executor.execute(() -> listener.a(this)), new Handler(Looper.getMainLooper()));
            }

            @Override
            public A.l0_2 acquireLatestImage() {
                Image image = reader.acquireLatestImage();
                // A null from the reader, meaning no image is waiting, is passed on rather than
                // wrapped.
                return image == null ? null : new A.l0_2(image);
            }
        };
    }
}
