/*
 * Callback that receives a direction, a LatLng position and an on-route flag in one call.
 */
package com.didi.common.navigation.listener.callback;

import com.didi.common.map.model.LatLng;

public interface LocationUpdateListener {
    void onLocationUpdate(float direction, LatLng loc, boolean isOnRoute);
}
