/*
 * Handles image-available events for a CaptureOutputSurface. Under the surface's lock it takes the
 * newest image, marks the surface initialized, records the image's timestamp and queues the image
 * to the surface's writer.
 */
package camera;

import app.camera.output.CaptureOutputSurface;

/**
 * Forwards a CaptureOutputSurface's new intermediate image to its writer.
 */
public final class ImageCallback implements C.i0_2 {
    public final Object owner;

    public ImageCallback(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public void a(C.j0_2 source) {
        CaptureOutputSurface surface = (CaptureOutputSurface) owner;
        synchronized (surface.lock) {
            A.l0_2 image = source.acquireLatestImage();
            // When no image is waiting, nothing changes, so initialized keeps its earlier value.
            if (image == null) {
                return;
            }
            surface.initialized = true;
            surface.lastTimestamp = image.a.getTimestamp();
            surface.imageWriter.queueInputImage(image.a);
        }
    }
}
