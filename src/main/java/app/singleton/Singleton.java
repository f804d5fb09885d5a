/*
 * Base class with a process-wide registry that creates one instance per Singleton subclass by
 * reflection and returns the cached one on later calls, all under a lock on the class.
 */
package app.singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton Pattern Class
 */
public abstract class Singleton {

    public static final class InstanceMap {
        private static Map<Class<? extends Singleton>, Singleton> instances = new HashMap<Class<? extends Singleton>, Singleton>();

        public static Map getInstances() {
            return instances;
        }
    }

    /**
     * singleton ( generic way )
     */
    public static synchronized <E extends Singleton>
        Singleton getInstance (Class<E> cls) {

        // The map is keyed by the exact class passed, so a subclass and its parent get separate
        // instances.
        if (InstanceMap.getInstances().containsKey(cls)) {
            return (Singleton) InstanceMap.getInstances().get(cls);
        }

        Singleton instance = null;
        try {
            // Needs an accessible no-argument constructor; on failure the trace is printed,
            // nothing is stored and null is returned, so the next call tries again.
            instance = cls.newInstance();
            InstanceMap.getInstances().put(cls, instance);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        return instance;
    }

}
