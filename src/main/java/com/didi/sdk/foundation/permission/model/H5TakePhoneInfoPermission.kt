/*
 * Supplies the settings for requesting READ_PHONE_STATE: not compulsive, request code 6, scene 0,
 * checker class PhoneInfoPermission, and false from checkOnPageStarted.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider

class H5TakePhoneInfoPermission : PermissionServiceProvider.Permission {

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getString(): String {
        return Manifest.permission.READ_PHONE_STATE
    }

    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun getDesc(): String {
        return "读取设备信息"
    }

    override fun getRequestCode(): Int {
        // Request code 6 keeps this apart from the camera (3) and location (1, 2) codes used in
        // this package.
        return 6
    }

    override fun getCheckerClz(): Class<PhoneInfoPermission> {
        return PhoneInfoPermission::class.java
    }

    override fun getScene(): Int {
        return 0
    }
}
