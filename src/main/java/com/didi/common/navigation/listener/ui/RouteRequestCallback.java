/*
 * Reports a route request either as a failure with no data or as a RouteSegment.
 */
package com.didi.common.navigation.listener.ui;

import com.didi.common.navigation.data.RouteSegment;

public interface RouteRequestCallback {
    void onFailure();

    void onSuccess(RouteSegment routeSegment);
}
