package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.peltelin.driver.R;

/**
 * Tells the user how to allow the app's notifications.
 */
public final class NotificationGuideService {
    private static final NotificationGuideService INSTANCE = new NotificationGuideService();

    public static NotificationGuideService getInstance() {
        return INSTANCE;
    }

    public void showGuide(Activity activity, String title) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(R.string.notification_guide_content)
                .setPositiveButton(R.string.notification_guide_ok, null)
                .show();
    }
}
