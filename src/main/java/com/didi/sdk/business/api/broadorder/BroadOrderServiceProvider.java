/*
 * Defines the order-service contract that BroadOrderServiceImpl looks up through ServiceLoader and
 * forwards to. It also carries the OrderFilter annotation and its policy enum, which
 * implementations can use to mark types.
 */
package com.didi.sdk.business.api.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.ApiConfigs;
import com.didi.sdk.business.api.broadorder.appcontext.OrderDetail;
import com.didichuxing.foundation.service.annotation.RoversService;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigInteger;

@RoversService
public interface BroadOrderServiceProvider {
    /**
     * Runtime retention on types lets code read the chosen policy by reflection; DISCARD is
     * currently the only policy value.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface OrderFilter {
        OrderFilteringPolicy policy();
    }

    enum OrderFilteringPolicy {
        DISCARD
    }

    boolean isEnabled();

    OrderDetail getCurrentOrder();

    LiveData<OrderDetail> getOrderLiveData();

    boolean checkActivity(Activity activity);

    /**
     * host may be null while intent must not be, so implementations have to handle a missing host.
     */
    boolean handleIntent(@Nullable FragmentActivity host, @NonNull Intent intent);

    BigInteger computeFee(OrderDetail orderDetail, int genre);

    void setFilterLevel(int flag);

    /**
     * Nullable, so callers must handle a provider without a configuration.
     */
    @Nullable
    ApiConfigs.ApiConfig getConfig();
}
