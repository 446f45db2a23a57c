package com.didi.sdk.foundation.permission.model

/**
 * Records the silent check step.
 */
internal object SilentPermissionCheckTask : Runnable {
    /**
     * Only records a step; nothing is checked or requested here.
     */
    override fun run() {
        PermissionTracker.stepTracker.record(7, "3")
    }
}
