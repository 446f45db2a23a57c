/*
 * Callback that receives a RouteDetail object.
 */
package com.didi.common.navigation.listener.ui;

import com.didi.common.navigation.data.RouteDetail;

public interface RouteInfoListener {
    void onRouteInfo(RouteDetail routeDetail);
}
