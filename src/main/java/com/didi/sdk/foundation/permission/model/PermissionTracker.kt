package com.didi.sdk.foundation.permission.model

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.ConcurrentHashMap

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Asks for permissions from a page and hands the result to its callback.
 */
class PermissionTracker {

    /**
     * A granted permission is only checked silently and called back at once; a missing one is
     * requested from Android, and called back once Android answers.
     */
    fun check(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.Callback
    ) {
        val checker = permission.checkerClz.getDeclaredConstructor().newInstance() as PermissionChecker
        if (checker.isGranted(activity, permission)) {
            SilentPermissionCheckTask.run()
            PermissionCallbackTask(callback, permission).run()
        } else {
            PermissionRequestTask(this, activity, permission, callback).run()
        }
    }

    internal fun requestPermission(
        activity: FragmentActivity,
        permission: PermissionServiceProvider.Permission,
        callback: PermissionServiceProvider.Callback
    ) {
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = activity.activityResultRegistry.register(
            "permission_${permission.requestCode}", ActivityResultContracts.RequestPermission()
        ) {
            launcher.unregister()
            PermissionCallbackTask(callback, permission).run()
        }
        launcher.launch(permission.string)
    }

    /**
     * Keeps the last value recorded for each step.
     */
    class StepTracker {
        private val values = ConcurrentHashMap<Int, String>()

        val steps: Map<Int, String>
            get() = values

        fun record(step: Int, value: String) {
            values[step] = value
        }
    }

    companion object {
        val stepTracker = StepTracker()
    }
}
