/*
 * Reports camera access as granted by checking the CAMERA permission, whatever permission object
 * it is handed.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.content.Context

import com.didi.sdk.business.api.PermissionServiceProvider

class CameraPermission : PermissionChecker {
    override fun isGranted(context: Context, permission: PermissionServiceProvider.Permission) =
        context.hasPermission(Manifest.permission.CAMERA)
}
