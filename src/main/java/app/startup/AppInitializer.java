/*
 * Runs components from manifest-style metadata in dependency order. discoverAndInitialize collects
 * every Initializer class whose metadata value equals the androidx_startup string. It then
 * initializes each through doInitialize, which recurses into dependencies first, caches each
 * result and rejects cycles. One shared instance is reached through a double-checked getInstance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.mirorel.myfileassistant.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.startup.StartupException;
import androidx.startup.Initializer;

public final class AppInitializer {

    public static final Object lock = new Object();
    /**
     * volatile makes a fully constructed instance visible to threads that skip the synchronized
     * block.
     */
    public static volatile AppInitializer instance;
    public final Context context;
    public final Set<Class<? extends Initializer<?>>> discoveredInitializers;
    public final Map<Class<?>, Object> initializedComponents;

    /**
     * Only the first call's context is used; later calls return the same instance whatever they
     * pass.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public AppInitializer(Context context) {
        // The application context is kept, so the singleton holds no reference to an Activity.
        this.context = context.getApplicationContext();
        discoveredInitializers = new HashSet<>();
        initializedComponents = new HashMap<>();
    }

    public void discoverAndInitialize(Bundle metadata) {
        try {
            final String startup = context.getString(R.string.androidx_startup);
            if (metadata != null) {
                Set<Class<?>> initializing = new HashSet<>();

                // An entry names a component when its key is a class name and its value equals the
                // startup string. Classes that are not Initializers are ignored, and an unknown
                // class name becomes a StartupException.
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        // Any class name that cannot be loaded ends in the catch below and becomes
                        // a StartupException.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component =
                                    (Class<? extends Initializer<?>>) clazz;
                            discoveredInitializers.add(component);
                        }
                    }
                }

                // The set collects classes, so a class listed twice is discovered once;
                // initialization order follows HashSet iteration.
                for (Class<? extends Initializer<?>> initializer : discoveredInitializers) {
                    doInitialize(initializer, initializing);
                }
            }
        } catch (ClassNotFoundException exception) {
            throw new StartupException(exception);
        }
    }

    /**
     * Returns the cached result when the component was already created. Otherwise it creates the
     * component's dependencies first, then calls create. The initializing set holds the chain
     * currently being built, so meeting a component already in it means a cycle.
     */
    public final <T> T doInitialize(Class<? extends Initializer<?>> component,
                               Set<Class<?>> initializing) {
        boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Example: A depends on B and B depends on A. A and B enter the set, B asks for A, and
            // A is found here. The IllegalStateException is then wrapped in a StartupException by
            // B's catch.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName());
                throw new IllegalStateException(message);
            }
            Object result;
            if (!initializedComponents.containsKey(component)) {
                initializing.add(component);
                // Call to the component's dependencies() method to get
                // other components. Initialize them.
                try {
                    // Needs a no-argument constructor; any failure in construction, dependencies
                    // or create is rethrown as a StartupException.
                    Initializer<?> initializer = component.getDeclaredConstructor().newInstance();
                    List<Class<? extends Initializer<?>>> dependencies =
                            initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            if (!initializedComponents.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }
                    result = initializer.create(context);
                    // The component leaves the in-progress set only after create succeeds; its
                    // result is then cached, and containsKey treats a null result as initialized.
                    initializing.remove(component);
                    initializedComponents.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initializedComponents.get(component);
            }
            // Unchecked cast: the caller's T must match what the component's create returned.
            return (T) result;
        } finally {
            Trace.endSection();
        }
    }
}
