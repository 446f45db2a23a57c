package com.didi.sdk.foundation.permission.model

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * The type of the classes that Permission.getCheckerClz names; made with their no-argument constructor.
 */
interface PermissionChecker {
    fun isGranted(context: Context, permission: PermissionServiceProvider.Permission): Boolean
}

internal fun Context.hasPermission(name: String) =
    ContextCompat.checkSelfPermission(this, name) == PackageManager.PERMISSION_GRANTED
