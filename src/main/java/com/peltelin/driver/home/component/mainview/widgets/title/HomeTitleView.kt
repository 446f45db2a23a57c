/*
 * Builds the home header bar below the status bar and routes taps on its two buttons: each logs an
 * event, then opens DriverActivity or the message box. Rapid repeat taps are ignored.
 */
package com.peltelin.driver.home.component.mainview.widgets.title

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.didi.sdk.tools.utils.FastClickUtils
import com.didi.sdk.tools.utils.StatusBarUtils
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.gsui.main.DriverActivity
import com.peltelin.driver.home.component.mainview.widgets.msg.HomeMsgRedDotView
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.util.EventTracker

class HomeTitleView : ConstraintLayout, View.OnClickListener, LifecycleObserver {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Every constructor ends up here, so initView runs once whichever constructor the layout
     * inflater calls.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // The top padding equals the status bar height, so the header background runs under the
        // status bar while the buttons sit below it.
        setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
        setBackgroundResource(R.drawable.shape_bg_home_page_header)
        LayoutInflater.from(context).inflate(R.layout.layout_home_title_view, this, true)
        findViewById<NetImageView>(R.id.personalCenterBtn).setOnClickListener(this)
        findViewById<NetImageView>(R.id.msgCenterBtn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // When FastClickUtils reports a fast click, the id becomes null, so neither branch matches
        // and the tap does nothing.
        val id = v?.id?.takeIf { !FastClickUtils.isFastClick() }
        when {
            id == com.peltelin.diandian.driver.R.id.personalCenterBtn -> {
                EventTracker.trackPersonalCenterClick()

                context.startActivity(Intent(context, DriverActivity::class.java))
            }
            id == com.peltelin.diandian.driver.R.id.msgCenterBtn -> {
                EventTracker.trackMsgCenterClick()

                MsgBoxActivity.start(context)

                // Hides the unread dot once the message box opens. INVISIBLE keeps its layout
                // space, so nearby views do not shift.
                findViewById<HomeMsgRedDotView>(R.id.msgTipsDotView).visibility = View.INVISIBLE
            }
        }
    }

}
