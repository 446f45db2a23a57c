/*
 * Opens an empty message-centre page whose title bar shows the localized title and finishes the
 * page on back. start() is the way in from any context.
 */
package com.peltelin.driver.msg.msgbox

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.gsui.base.RawActivity

/**
 * The message centre.
 */
class MsgBoxActivity : RawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageConfig = BaseRawActivity.PageConfig.Builder().setShowTitleBar(true).build()
        setContentView(View(this))
        titleBar.setTitleHasBack(getString(R.string.msg_center), View.OnClickListener { finish() })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MsgBoxActivity::class.java)
            if (context !is Activity) {
                // A non-activity context, such as the application, has no task to launch into, so
                // Android requires FLAG_ACTIVITY_NEW_TASK there.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
