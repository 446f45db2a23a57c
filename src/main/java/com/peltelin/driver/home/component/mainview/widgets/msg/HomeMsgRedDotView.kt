package com.peltelin.driver.home.component.mainview.widgets.msg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Observer
import com.peltelin.driver.R
import com.peltelin.driver.msg.HomeMsgHandler
import com.peltelin.driver.msg.db.HomeMsg

/**
 * The message-centre red dot: shown when a home message is handled while it is attached, hidden
 * by HomeTitleView when the message centre opens.
 */
class HomeMsgRedDotView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val showOnMsg = Observer<HomeMsg> { visibility = VISIBLE }

    init {
        setBackgroundResource(R.drawable.shape_home_msg_red_dot)
        visibility = INVISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        HomeMsgHandler.newestMsg.observeForever(showOnMsg)
    }

    override fun onDetachedFromWindow() {
        HomeMsgHandler.newestMsg.removeObserver(showOnMsg)
        super.onDetachedFromWindow()
    }
}
