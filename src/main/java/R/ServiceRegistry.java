/*
 * Holds a process-wide quirk set in a volatile static field and, when the class is first loaded,
 * registers a settings observer on the shared settings holder.
 */
package R;

import camera.QuirkSet;

import config.SettingsObserver;
import config.SettingsHolder;

import exec.TaskExecutor;

import executors.ExecutorProvider;

import callbacks.SettingsCallback;

public abstract class ServiceRegistry {
    /**
     * Volatile, so a set assigned on one thread is seen by readers on others.
     */
    public static volatile QuirkSet quirks;

    static {
        // Observe the shared settings holder on the provided executor
        SettingsHolder holder = SettingsHolder.instance;
        TaskExecutor executor = ExecutorProvider.executor();
        SettingsCallback callback = new SettingsCallback(1);
        holder.observable.addObserver(executor, new SettingsObserver(0, callback));
    }
}
