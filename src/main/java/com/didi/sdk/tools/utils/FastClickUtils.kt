package com.didi.sdk.tools.utils

import android.os.SystemClock

object FastClickUtils {
    private const val MIN_INTERVAL_MS = 500L
    private var lastClickTime = -MIN_INTERVAL_MS

    /**
     * True for a click within MIN_INTERVAL_MS of the last click that was let through.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true
        }
        lastClickTime = now
        return false
    }
}
