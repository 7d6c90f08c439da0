/*
 * Stand-in for the SDK framework's service registry, which can't be had here. It finds the
 * implementation registered for a type under META-INF/services (java.util.ServiceLoader).
 */
package com.bytedance.ttgame.framework.module.spi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ServiceManager get() {
        return INSTANCE;
    }

    /**
     * The implementation registered for {@code type}, the same instance on every call, or null
     * where none is registered.
     */
    public synchronized <T> T getService(Class<T> type) {
        if (!services.containsKey(type)) {
            Iterator<T> found = ServiceLoader.load(type, type.getClassLoader()).iterator();
            services.put(type, found.hasNext() ? found.next() : null);
        }
        return type.cast(services.get(type));
    }
}
