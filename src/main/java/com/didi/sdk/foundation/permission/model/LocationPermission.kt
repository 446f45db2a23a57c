package com.didi.sdk.foundation.permission.model

import android.content.Context

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Checks the location permission the model asks for: fine, or background on API 29 and later.
 */
class LocationPermission : PermissionChecker {
    override fun isGranted(context: Context, permission: PermissionServiceProvider.Permission) =
        context.hasPermission(permission.string)
}
