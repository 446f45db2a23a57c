/*
 * Supplies compulsive location-permission settings with request code 2, scene 3, checker class
 * LocationPermission and true from checkOnPageStarted; the permission string depends on the
 * device's API level.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build

import com.didi.sdk.business.api.PermissionServiceProvider

class OrderServingLocationPermission : PermissionServiceProvider.Permission {
    override fun isCompulsive(): Boolean {
        return true
    }

    override fun getString(): String {
        // API 29 (Q) or higher returns the background-location permission, so an API 30 device
        // gets ACCESS_BACKGROUND_LOCATION and an API 28 one gets ACCESS_FINE_LOCATION.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }
    }

    override fun checkOnPageStarted(): Boolean {
        return true
    }

    override fun getDesc(): String {
        return "定位"
    }

    override fun getRequestCode(): Int {
        return 2
    }

    override fun getCheckerClz(): Class<LocationPermission> {
        return LocationPermission::class.java
    }

    override fun getScene(): Int {
        // Scene 3 is the only nonzero scene among these permission classes.
        return 3
    }
}
