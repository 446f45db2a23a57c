// Stand-in for the outside SPI library: hands on to java.util.ServiceLoader.
package com.didichuxing.foundation.spi;

import java.util.Iterator;

public final class ServiceLoader<S> implements Iterable<S> {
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
    public S load() {
        Iterator<S> it = loader.iterator();
        return it.hasNext() ? it.next() : null;
    }

    @Override
    public Iterator<S> iterator() {
        return loader.iterator();
    }
}
