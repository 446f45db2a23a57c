package com.didi.sdk.tools.utils;

import android.app.Activity;

public final class ActivityUtil {
    private ActivityUtil() {
    }

    /**
     * True when there is no activity to show anything on: null, finishing or destroyed.
     */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
