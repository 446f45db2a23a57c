/*
 * Singleton that forwards DriverOrderFilter calls to one implementation loaded through
 * ServiceLoader on first use. If no delegate was found, matches answers false, so no order passes,
 * and getFilterType and getCriteria answer null.
 */
package com.didi.sdk.business.api.broadorder;

import com.didi.sdk.business.api.broadorder.appcontext.OrderCriteria;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.service.ServiceLoader;

public final class DriverOrderFilterProxy implements DriverOrderFilter {
    private static final class SingletonHolder {
        static final DriverOrderFilterProxy INSTANCE = new DriverOrderFilterProxy();
    }

    public static final DriverOrderFilterProxy getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Final and possibly null; it is fixed for the life of the process once the holder class
     * initializes.
     */
    private final DriverOrderFilter delegate;

    private DriverOrderFilterProxy() {
        delegate = ServiceLoader.load(DriverOrderFilter.class).get();
    }

    @Override
    public final boolean matches(Object order) {
        return delegate != null && delegate.matches(order);
    }

    @Override
    public final DriverOrderFilterType getFilterType() {
        return delegate != null ? delegate.getFilterType() : null;
    }

    @Override
    public final OrderCriteria getCriteria() {
        return delegate != null ? delegate.getCriteria() : null;
    }
}
