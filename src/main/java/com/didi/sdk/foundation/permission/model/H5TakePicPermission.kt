/*
 * Supplies the settings for requesting CAMERA: compulsive, request code 3, scene 0, checker class
 * CameraPermission, and false from checkOnPageStarted.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider

class H5TakePicPermission : PermissionServiceProvider.Permission {
    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun getString(): String {
        return Manifest.permission.CAMERA
    }

    override fun getRequestCode(): Int {
        return 3
    }

    override fun getCheckerClz(): Class<CameraPermission> {
        return CameraPermission::class.java
    }

    override fun getDesc(): String {
        return "相机"
    }

    override fun isCompulsive(): Boolean {
        // Returns true, unlike the phone-state and home-page location settings that also use scene
        // 0.
        return true
    }

    override fun getScene(): Int {
        return 0
    }
}
