/*
 * Finds startup components listed in a metadata bundle and creates each one once, after its
 * declared dependencies, caching the created object by class. One lazily created instance holds
 * the application context, the discovered classes and that cache. registerFromBundle fills the
 * class set and walks it, while initialize recurses depth-first and uses a seen set to catch
 * cycles.
 */
package app.startup.component;

import tracing.TraceHelper;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ComponentInitializer{

    public final Context appContext;

    public final HashSet discoveredClasses;

    public final HashMap instances;

    public static volatile ComponentInitializer instance;


    public static final Object lock = new Object();

    public ComponentInitializer(Context context){
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.instances = new HashMap();
    }

    /**
     * The volatile field plus the second check under the lock mean only one instance is ever
     * built; a context passed on later calls is ignored.
     */
    public static ComponentInitializer getInstance(Context context){
        if (instance == null){
            synchronized (lock){
                if(instance == null){
                    instance = new ComponentInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void registerFromBundle(Bundle bundle) {
        // String resource whose value marks component entries in the bundle
        String componentMarker = appContext.getString(2131623963);
        try {
            if (bundle != null) {
                // Only keys whose value equals the marker are read as class names, and classes
                // that do not implement StartupComponent are skipped without error.
                for (String key : bundle.keySet()) {
                    if(componentMarker.equals(
                            bundle.getString(key, null))) {

                        Class<?> cls = Class.forName(key);
                        if (StartupComponent.class.isAssignableFrom(cls)) {
                            discoveredClasses.add(cls);
                        }
                    }
                }

                // A single seen set serves the whole walk; it holds only classes still in
                // progress, since each is removed once created.
                HashSet<Class<?>> seen = new HashSet<>();
                for (Class<?> cls : (HashSet<Class<?>>) discoveredClasses) {
                    initialize(cls, seen);
                }
            }
        }catch (ClassNotFoundException e){
            throw new errors.CodedException(5, e);
        }
    }

    public final Object initialize(Class<?> cls, HashSet<Class<?>> seen){

        Object obj;

        boolean traceEnabled = TraceHelper.isEnabled();

        try {
            if(traceEnabled){
                Trace.beginSection(TraceHelper.sectionName(cls.getSimpleName()));
            }

            // A class already in seen is on the current chain, as when A depends on B and B
            // depends on A, so recursing again would never end.
            if(seen.contains(cls)){
                throw new IllegalStateException(
                        "Cannot initialize " +
                                cls.getName() +
                                ". Cycle detected."
                );
            }

            if (!instances.containsKey(cls)) {
                seen.add(cls);

                try {
                    // Requires a no-argument constructor; any failure here, in a dependency or in
                    // create, including a nested cycle error, is rethrown as a coded exception.
                    StartupComponent componentInstance = (StartupComponent) cls.getDeclaredConstructor().newInstance();


                    List<Class<?>> dependencies = componentInstance.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<?> dep : dependencies) {
                            if (!instances.containsKey(dep)) {
                                initialize(dep, seen);
                            }
                        }
                    }

                    obj = componentInstance.create(appContext);
                    seen.remove(cls);
                    instances.put(cls, obj);
                }catch (Throwable e) {
                    throw new errors.CodedException(5, e);
                }
            }else{
                obj = instances.get(cls);
            }
        }finally {
            Trace.endSection();
        }

        return obj;
    }
}
