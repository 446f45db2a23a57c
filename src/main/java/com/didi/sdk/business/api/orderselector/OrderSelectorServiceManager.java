/*
 * Exposes a process-wide singleton that forwards each call to an OrderSelectorServiceProvider
 * loaded through ServiceLoader when it is built. If no delegate is loaded, showSelector does
 * nothing and getApiConfig returns null.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.ApiConfigs;
import com.didichuxing.foundation.spi.ServiceLoader;

public final class OrderSelectorServiceManager implements OrderSelectorServiceProvider {

    private final OrderSelectorServiceProvider delegate;

    private OrderSelectorServiceManager() {
        // The delegate is resolved only once. The null checks below cover the case where load()
        // finds no implementation.
        this.delegate = ServiceLoader.load(OrderSelectorServiceProvider.class).load();
    }

    public static final OrderSelectorServiceManager getInstance() {
        return OrderSelectorServiceManager.InstanceHolder.INSTANCE;
    }

    @Override
    public final void showSelector(final int orderStatus, final Context context, final String dToken, final String sToken, final String orderType, final String orderId) {
        if (delegate != null) {
            delegate.showSelector(orderStatus, context, dToken, sToken, orderType, orderId);
        }
    }

    @Override
    public final ApiConfigs.ApiConfig getApiConfig() {
        return delegate != null ? delegate.getApiConfig() : null;
    }

    /**
     * The holder idiom builds INSTANCE when getInstance first touches this class. JVM class
     * initialization makes that happen once and in a thread-safe way.
     */
    private static final class InstanceHolder {
        static final OrderSelectorServiceManager INSTANCE = new OrderSelectorServiceManager();
    }

}
