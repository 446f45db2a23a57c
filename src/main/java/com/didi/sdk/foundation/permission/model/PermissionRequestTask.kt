package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Records the request step, then asks the owner to request the permission.
 */
internal class PermissionRequestTask(
    private val owner: PermissionTracker,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.Callback
) : Runnable {

    override fun run() {
        // The step is recorded before the request, so it is logged even if the request throws.
        PermissionTracker.stepTracker.record(6, "4")
        owner.requestPermission(activity, permission, callback)
    }
}
