package config;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * The shared quirk settings: the quirk classes that they turn on.
 */
public final class SettingsHolder {
    public static final SettingsHolder instance = new SettingsHolder();
    public final Observable observable = new Observable();

    public static final class Observable {
        public Set<Class<?>> settings = Set.of();
        public final List<Consumer<Set<Class<?>>>> observers = new ArrayList<>();

        /** The observer gets the current settings at once, then each change, on the executor. */
        public synchronized void addObserver(Executor executor, SettingsObserver observer) {
            Consumer<Set<Class<?>>> notify = value -> executor.execute(() -> observer.onChanged(value));
            observers.add(notify);
            notify.accept(settings);
        }

        public synchronized void set(Set<Class<?>> settings) {
            this.settings = settings;
            for (Consumer<Set<Class<?>>> notify : observers) {
                notify.accept(settings);
            }
        }
    }
}
