package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.business.api.ContextProviderService

object NotificationUtil {

    /**
     * Whether the app may post notifications.
     */
    @JvmStatic
    fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(ContextProviderService.getInstance().appContext).areNotificationsEnabled()
    }

    /**
     * Opens the system's notification settings for this app, then runs [then].
     */
    @JvmStatic
    fun openNotificationSettings(activity: Activity, then: () -> Unit) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
        then()
    }
}
