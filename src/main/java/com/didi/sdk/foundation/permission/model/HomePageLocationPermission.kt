/*
 * Supplies the settings for requesting ACCESS_FINE_LOCATION: not compulsive, request code 1, scene
 * 0, checker class LocationPermission, and false from checkOnPageStarted.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider

class HomePageLocationPermission : PermissionServiceProvider.Permission {

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getString(): String {
        return Manifest.permission.ACCESS_FINE_LOCATION
    }

    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun getDesc(): String {
        return "定位"
    }

    override fun getRequestCode(): Int {
        return 1
    }

    override fun getCheckerClz(): Class<LocationPermission> {
        // OrderServingLocationPermission uses the same checker but differs in request code, scene,
        // compulsiveness and checkOnPageStarted.
        return LocationPermission::class.java
    }

    override fun getScene(): Int {
        return 0
    }
}
