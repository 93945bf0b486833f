/*
 * Rebuilds the registry's quirk set from each settings set. Only CaptureOutputSurfaceOccupiedQuirk
 * is recognised, so other classes are ignored and an empty set gives an empty quirk set.
 */
package callbacks;

import R.ServiceRegistry;

import androidx.camera.extensions.internal.compat.quirk.CaptureOutputSurfaceOccupiedQuirk;

import camera.QuirkSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Loads the quirk set that the settings turn on into ServiceRegistry.quirks.
 */
public final class SettingsCallback {
    public SettingsCallback(int kind) {
    }

    public void accept(Set<Class<?>> settings) {
        List<Object> quirks = new ArrayList<>();
        if (settings.contains(CaptureOutputSurfaceOccupiedQuirk.class)) {
            quirks.add(new CaptureOutputSurfaceOccupiedQuirk());
        }
        // The new QuirkSet replaces the previous one rather than adding to it.
        ServiceRegistry.quirks = new QuirkSet(quirks);
    }
}
