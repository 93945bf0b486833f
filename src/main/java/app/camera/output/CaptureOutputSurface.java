/*
 * Chooses the surface a capture should write into: either the caller's own surface, or, on API 29
 * and later when the occupied-surface quirk is present or the caller asks for the workaround, the
 * surface of an intermediate YUV_420_888 image source. In the intermediate case an image writer is
 * also created for the caller's surface. Images arriving on the intermediate source go to an
 * ImageCallback on the shared executor.
 */
package app.camera.output;

import camera.ImageCallback;
import camera.ImageSource;
import camera.ImageSources;

import logging.CameraLog;

import executors.ExecutorProvider;

import R.ServiceRegistry;

import android.graphics.ImageFormat;
import android.media.ImageWriter;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.camera.extensions.internal.compat.quirk.CaptureOutputSurfaceOccupiedQuirk;

public final class CaptureOutputSurface {
    public final ImageSource intermediateImage;
    public final ImageWriter imageWriter;
    public final Object lock = new Object();
    public final Surface outputSurface;
    public final boolean useIntermediate;
    public final boolean needsIntermediate;
    public boolean initialized = false;
    public long lastTimestamp = -1;
    public CaptureOutputSurface(
            Surface surface,
            Size size,
            boolean workaroundExtraSurface
    ){
        useIntermediate = workaroundExtraSurface;
        // Needs ServiceRegistry.quirks set, or this throws NullPointerException.
        boolean isCaptureOutputSurfaceOccupiedQuirk =
                ServiceRegistry.quirks.get(
                        CaptureOutputSurfaceOccupiedQuirk.class) != null;
        // Either condition alone is enough, but below API 29 neither one takes effect and the
        // constructor falls through to the direct branch.
        this.needsIntermediate = (
                isCaptureOutputSurfaceOccupiedQuirk || workaroundExtraSurface);
        if(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && needsIntermediate
        ){
            CameraLog.debug("CaptureOutputSurface", "Enabling intermediate surface");

            intermediateImage = ImageSources.create(
                    size.getWidth(),
                    size.getHeight(),
                    ImageFormat.YUV_420_888, 2);

            // The capture writes here rather than to the caller's surface, so frames pass through
            // the intermediate source first.
            outputSurface = intermediateImage.getSurface();

            imageWriter = media.ImageWriters.forSurface(surface);
            intermediateImage.setOnImageAvailableListener(
                    new ImageCallback(19, this),
                    ExecutorProvider.executor());
        }else{
            // Without an intermediate, the writer and image source fields are both null, and the
            // caller's surface is used as given.
            outputSurface = surface;
            intermediateImage = null;
            imageWriter = null;
        }
    }

    /**
     * Returns the surface picked in the constructor, which is the intermediate's surface or the
     * caller's own.
     */
    public Surface getSurface(){
        return outputSurface;
    }
}
