/*
 * Shows whether app notifications are on and lets the driver open the system settings to change
 * them. The status is rechecked in onStart, so coming back from system settings refreshes the
 * status and description texts. Tapping the title view opens those settings with a callback that
 * shows the notification guide. actionStart launches the page from any context, including none.
 */
package com.peltelin.driver.gsui.more.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.NotificationGuideService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

class NotificationSettingsActivity : BaseRawActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageConfig = BaseRawActivity.PageConfig.Builder().setShowTitleBar(true).build()
        setContentView(R.layout.activity_notification_settings)
        this.titleBar.setTitleHasBack(getString(R.string.notification_msg), View.OnClickListener { finish() })

        // Only the title view gets this listener, which is why onClick ignores its view argument.
        findViewById<KfTextView>(R.id.titleView).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        refreshView(NotificationUtil.isNotificationEnabled())
    }

    /**
     * The flag picks the opened or closed pair of strings for both texts together.
     */
    private fun refreshView(isAllow: Boolean) {
        if (isAllow) {
            findViewById<KfTextView>(R.id.statusView).setText(R.string.opened_already)
            findViewById<KfTextView>(R.id.descView).setText(R.string.notification_allow_tips)
        } else {
            findViewById<KfTextView>(R.id.statusView).setText(R.string.closed_already)
            findViewById<KfTextView>(R.id.descView).setText(R.string.notification_disallow_tips)
        }
    }

    override fun onClick(v: View?) {
        // Opens the system notification settings; the callback shows the guide
        NotificationUtil.openNotificationSettings(this) {
            NotificationGuideService.getInstance().showGuide(this, getString(R.string.notification_msg))
        }
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context?) {
            var context = context
            // A null context falls back to the application context from ContextProviderService.
            if (context == null) {
                context = ContextProviderService.getInstance().appContext
            }
            val intent = Intent(context, NotificationSettingsActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as the application context.
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
