package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Hands the permission to the listener, if there is one.
 */
internal class PermissionCallbackTask(
    private val listener: PermissionServiceProvider.Callback?,
    private val permission: PermissionServiceProvider.Permission
) : Runnable {

    override fun run() {
        // A null listener makes this a no-op, and the result is dropped.
        listener?.onPermissionResult(permission)
    }
}
