/*
 * Callback that receives three LatLng points at once, in a fixed parameter order.
 */
package com.didi.common.navigation.listener.callback;

import com.didi.common.map.model.LatLng;

public interface RouteBoundsListener {
    void onBounds(LatLng first, LatLng second, LatLng third);
}
