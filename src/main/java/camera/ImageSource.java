package camera;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Camera images: the camera writes into its surface; the listener hears of each image.
 */
public interface ImageSource extends C.j0_2 {
    Surface getSurface();

    void setOnImageAvailableListener(C.i0_2 listener, Executor executor);
}
