/*
 * Wraps java.util.ServiceLoader behind a singleton, returning either the first provider registered
 * for a service type or all of them. Each public call builds a new loader, so provider instances
 * are not shared between calls.
 */
package com.garvefen.base.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class ServiceLoaderHelper {
    public static final ServiceLoaderHelper INSTANCE = new ServiceLoaderHelper();

    private ServiceLoaderHelper() {
    }

    private final <T> ServiceLoader<T> getServiceLoader(Class<T> cls) {
        return ServiceLoader.load(cls);
    }

    /**
     * Takes only the first provider the iterator yields; returns null when none is registered, and
     * later providers are ignored.
     */
    public final <T> T loadService(Class<T> cls) {
        ServiceLoader serviceLoader = getServiceLoader(cls);
        Object obj = null;
        if (serviceLoader != null) {
            Iterator it = serviceLoader.iterator();
            if (it.hasNext()) {
                obj = it.next();
            }
        }
        return (T) obj;
    }

    public final <T> List<T> loadServices(Class<T> cls) {
        ServiceLoader serviceLoader = getServiceLoader(cls);
        if (serviceLoader == null) {
            return null;
        }
        Iterator iterator = serviceLoader.iterator();
        ArrayList arrayList = new ArrayList();
        // Null entries are skipped, and an empty list is returned when no provider is registered.
        while (iterator.hasNext()) {
            T t = (T) iterator.next();
            if (t != null) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }
}
