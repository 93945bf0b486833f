// Stand-in: camera extensions quirk.
package androidx.camera.extensions.internal.compat.quirk;

public final class CaptureOutputSurfaceOccupiedQuirk {
}
