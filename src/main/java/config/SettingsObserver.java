/*
 * Passes each settings set it is notified of straight to its SettingsCallback, on the notifying
 * thread.
 */
package config;

import callbacks.SettingsCallback;

import java.util.Set;

public final class SettingsObserver {
    public final SettingsCallback callback;

    public SettingsObserver(int kind, SettingsCallback callback) {
        this.callback = callback;
    }

    public void onChanged(Set<Class<?>> settings) {
        callback.accept(settings);
    }
}
