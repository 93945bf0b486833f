/*
 * Robolectric tests of CaptureOutputSurface and of the settings path into the registry. Publishing
 * settings through SettingsHolder should update ServiceRegistry.quirks, and either the quirk or
 * the constructor flag makes the camera write into an intermediate surface instead of the
 * caller's. The last test follows one posted frame to the writer.
 */
package app.camera.output;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.media.*;
import android.os.*;
import android.util.*;
import android.view.*;

import R.ServiceRegistry;
import androidx.camera.extensions.internal.compat.quirk.CaptureOutputSurfaceOccupiedQuirk;
import config.SettingsHolder;

import java.util.Set;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CaptureOutputSurfaceTest {
    /**
     * The caller's target surface comes from an 8 by 8 YUV reader holding up to 2 images.
     */
    final Surface target = ImageReader.newInstance(8, 8, ImageFormat.YUV_420_888, 2).getSurface();

    static boolean quirk(boolean on) {
        SettingsHolder.instance.observable.set(on ? Set.of(CaptureOutputSurfaceOccupiedQuirk.class) : Set.of());
        // The result shows whether the quirk had reached the registry by the time set returned.
        return ServiceRegistry.quirks.get(CaptureOutputSurfaceOccupiedQuirk.class) != null;
    }

    Surface surface(boolean workaround) {
        return new CaptureOutputSurface(target, new Size(8, 8), workaround).getSurface();
    }

    @Test
    public void registryFollowsTheSettings() {
        assertFalse(quirk(false));
        assertTrue(quirk(true));
    }

    @Test
    public void cameraWritesIntoTheCallersSurfaceUnlessTheQuirkOrTheFlagAsks() {
        quirk(false);
        // With neither the quirk nor the flag, getSurface hands back the target itself.
        assertSame(target, surface(false));
        assertNotSame(target, surface(true));
        quirk(true);
        // The quirk alone is enough to switch to an intermediate surface.
        assertNotSame(target, surface(false));
    }

    @Test
    public void imagePostedToTheIntermediateSurfaceReachesTheWriter() {
        quirk(false);
        CaptureOutputSurface output = new CaptureOutputSurface(target, new Size(8, 8), true);
        // Locking and posting an empty canvas pushes one frame into the intermediate surface,
        // whose callback then waits on the main looper.
        output.getSurface().unlockCanvasAndPost(output.getSurface().lockCanvas(null));
        // Robolectric's ImageWriter has no graphic buffer for a reader's image: it throws once the
        // image has reached it.
        Exception e = assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        // The top stack frame shows that the failure came from the writer's queueing, after the
        // image callback had run.
        assertEquals("attachAndQueueInputImage", e.getStackTrace()[0].getMethodName());
        assertTrue(output.initialized);
        // The recorded timestamp is the posted frame's, expected here to be 1.
        assertEquals(1, output.lastTimestamp);
    }
}
