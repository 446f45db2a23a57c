/*
 * Forwards every BroadOrderServiceProvider call to one delegate, which is looked up through
 * ServiceLoader when the singleton is first built. When that lookup yields null, the boolean
 * methods answer false, the object-returning methods answer null and setFilterLevel does nothing.
 * Callers therefore get a quiet fallback instead of a NullPointerException. The delegate is final
 * and loaded once, so a provider that becomes available after first use is never picked up.
 */
package com.didi.sdk.business.api.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.ApiConfigs;
import com.didi.sdk.business.api.broadorder.appcontext.OrderDetail;
import com.didichuxing.foundation.service.ServiceLoader;

import java.math.BigInteger;

public final class BroadOrderServiceImpl implements BroadOrderServiceProvider {
    /**
     * Holder idiom: INSTANCE is built on the first call to getInstance, and JVM class
     * initialization makes the constructor's lookup run exactly once even across threads.
     */
    private static final class SingletonHolder {
        static final BroadOrderServiceImpl INSTANCE = new BroadOrderServiceImpl();
    }

    public static final BroadOrderServiceImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Null when the lookup found nothing; each method below checks it before forwarding.
     */
    private final BroadOrderServiceProvider delegate;

    private BroadOrderServiceImpl() {
        delegate = ServiceLoader.load(BroadOrderServiceProvider.class).get();
    }

    @Override
    public final boolean isEnabled() {
        return delegate != null && delegate.isEnabled();
    }

    @Override
    public final OrderDetail getCurrentOrder() {
        return delegate != null ? delegate.getCurrentOrder() : null;
    }

    @Override
    public final LiveData<OrderDetail> getOrderLiveData() {
        return delegate != null ? delegate.getOrderLiveData() : null;
    }

    @Override
    public final boolean checkActivity(Activity activity) {
        return delegate != null && delegate.checkActivity(activity);
    }

    @Override
    public final boolean handleIntent(FragmentActivity host, Intent intent) {
        return delegate != null && delegate.handleIntent(host, intent);
    }

    /**
     * flags is passed through unchanged as the provider's genre argument; a null result means
     * either no delegate or the delegate's own null.
     */
    @Override
    public final BigInteger computeFee(OrderDetail orderDetail, int flags) {
        return delegate != null ? delegate.computeFee(orderDetail, flags) : null;
    }

    @Override
    public final void setFilterLevel(int flag) {
        if (delegate != null) {
            delegate.setFilterLevel(flag);
        }
    }

    @Override
    public final ApiConfigs.ApiConfig getConfig() {
        return delegate != null ? delegate.getConfig() : null;
    }
}
