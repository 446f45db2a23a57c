/*
 * Extends the order-info and state-provider interfaces with boolean queries on order and trip
 * phase. It adds getters for start and end points, order id, pay status, service type and a nested
 * timer that reports a timeout length and whether it has passed.
 */
package com.didi.sdk.business.api.serving.appcontext;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderStateApi;

public interface ServingStateProvider extends IMServiceProvider.OrderInfo, OrderStateApi.StateProvider {

    int CODE_0 = 0;
    int CODE_1 = 1;
    /**
     * CODE_1 and CODE_1_B both equal 1, so a stored value of 1 cannot show which of the two was
     * meant.
     */
    int CODE_1_B = 1;

    boolean isOrderServing();

    boolean isOrderPreFinished();

    boolean isOrderCanceled();

    boolean isServingFinished();

    boolean isServingCanceled();

    boolean isOrderActive();

    boolean isRatingRequired();

    boolean isFareDisplayed();

    boolean isPaymentPending();

    boolean isNavigating();

    boolean isCancelable();

    boolean isOnTrip();

    boolean isWaitingForPay();

    boolean isDriverArrived();

    boolean isPassengerOnBoard();

    boolean isCitySupported();

    /**
     * Re-declares getState from a parent interface, so the same method is listed here next to the
     * other queries.
     */
    @Override
    int getState();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    String getOrderId();

    int getPayStatus();

    int getServiceType();

    ServingTimer getTimer();

    /**
     * Reports the timeout length in milliseconds and whether that timeout has elapsed.
     */
    interface ServingTimer {

        long getTimeoutMillis();

        boolean isTimeout();
    }
}
