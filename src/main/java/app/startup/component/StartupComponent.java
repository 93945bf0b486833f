package app.startup.component;

import android.content.Context;

import java.util.List;

/**
 * A component that the app builds at start-up, after the components it depends on.
 */
public interface StartupComponent {
    Object create(Context context);

    List<Class<?>> dependencies();
}
