/*
 * Callback that receives a whole list of RouteData entries in a single call.
 */
package com.didi.common.navigation.listener.callback;

import com.didi.common.navigation.data.RouteData;

import java.util.List;

public interface RouteDataListener {
    void onRoutes(List<RouteData> list);
}
