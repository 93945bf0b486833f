/*
 * Tests the startup component initializer. Components are named as keys in a metadata bundle and
 * built after their dependencies, either through InitializationProvider or by a direct
 * registerFromBundle call. Every component records its class in one static list when it is
 * created, so the tests check build order from that list. Failures arrive as CodedException with
 * code 5: a dependency cycle has an IllegalStateException cause and an unknown class a
 * ClassNotFoundException cause. An entry whose value is not the marker string is not built.
 */
package app.startup.component;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.os.*;

import errors.CodedException;

import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Static, so creations from every test in this class land in this one list.
     */
    static final List<Class<?>> built = new ArrayList<>();

    public static class Clock implements StartupComponent {
        public Object create(Context context) {
            // getClass gives the runtime subclass, so Store and Loop record themselves rather than
            // Clock.
            built.add(getClass());
            return this;
        }

        public List<Class<?>> dependencies() {
            return List.of();
        }
    }

    public static class Store extends Clock {
        public List<Class<?>> dependencies() {
            // Store needs Clock, so Clock has to be built before Store.
            return List.of(Clock.class);
        }
    }

    public static class Loop extends Clock {
        public List<Class<?>> dependencies() {
            // Loop depends on itself, the smallest possible cycle.
            return List.of(Loop.class);
        }
    }

    final Context context = RuntimeEnvironment.getApplication();
    final ComponentInitializer initializer = new ComponentInitializer(context);

    /**
     * Each class name becomes a key, and all keys share the same value.
     */
    Bundle entries(String value, String... classNames) {
        Bundle bundle = new Bundle();
        for (String name : classNames) {
            bundle.putString(name, value);
        }
        return bundle;
    }

    Bundle marked(String... classNames) {
        // Fills each entry with the string resource the initializer looks for, unlike the "other"
        // value used in the last test.
        return entries(context.getString(2131623963), classNames);
    }

    @Test
    public void providerBuildsTheManifestsComponentsInOrderOnce() {
        ProviderInfo info = new ProviderInfo();
        info.name = InitializationProvider.class.getName();
        info.packageName = context.getPackageName();
        info.authority = "app.main.startup";
        // Store is listed before Clock, so the expected [Clock, Store] shows dependency order
        // rather than bundle order.
        info.metaData = marked(Store.class.getName(), Clock.class.getName());
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Registering the same entries again through getInstance must not build them a second
        // time, so each class still appears once.
        ComponentInitializer.getInstance(context).registerFromBundle(info.metaData);
        assertEquals(List.of(Clock.class, Store.class), built);
    }

    @Test
    public void cycleFails() {
        CodedException e = assertThrows(CodedException.class, () -> initializer.registerFromBundle(marked(Loop.class.getName())));
        // Both failure tests expect code 5; only the cause tells a cycle from a missing class.
        assertTrue(e.code == 5 && e.getCause() instanceof IllegalStateException);
    }

    @Test
    public void unknownClassFails() {
        CodedException e = assertThrows(CodedException.class, () -> initializer.registerFromBundle(marked("app.Unknown")));
        assertTrue(e.code == 5 && e.getCause() instanceof ClassNotFoundException);
    }

    @Test
    public void entryWithoutTheMarkerIsNotBuilt() {
        initializer.registerFromBundle(entries("other", Clock.class.getName()));
        // No instance is kept when the only entry's value is not the marker.
        assertTrue(initializer.instances.isEmpty());
    }
}
