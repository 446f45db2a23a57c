package com.didi.sdk.business.api.orderselector.appcontext;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderStateApi;

/**
 * Adds pickup and drop-off points to the order info and state access. Both getters are declared
 * non-null.
 */
public interface OrderSelectorMapService extends IMServiceProvider.OrderInfo, OrderStateApi.StateProvider {

    /**
     * get the pickupPoi
     *
     * @return pickupPoi
     */
    @NonNull
    MapServiceProvider.Poi getPickupPoi();

    /**
     * get the dropOffPoi
     *
     * @return dropOffPoi
     */
    @NonNull
    MapServiceProvider.Poi getDropoffPoi();

    /**
     * get the isOrderSelectable
     *
     * @return isOrderSelectable
     */
    boolean isOrderSelectable();
}
