// Stand-in for the outside service-loading library: hands on to java.util.ServiceLoader.
package com.didichuxing.foundation.service;

import java.util.Iterator;

public final class ServiceLoader<S> {
    private final java.util.ServiceLoader<S> loader;

    private ServiceLoader(Class<S> service) {
        loader = java.util.ServiceLoader.load(service);
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service);
    }

    /**
     * The first registered provider, or null when none is registered.
     */
    public S get() {
        Iterator<S> it = loader.iterator();
        return it.hasNext() ? it.next() : null;
    }
}
