/*
 * Checks the buttons of HomeTitleView on HomeActivity: the personal button opens DriverActivity,
 * and the message button opens MsgBoxActivity and hides the red dot. A click that comes right
 * after another click is ignored even when it hits the other button. Only after the clock moves a
 * second does the message click work.
 */
package com.peltelin.driver.home.component.mainview.widgets.title

import android.os.Looper
import android.view.View
import com.peltelin.driver.R
import com.peltelin.driver.gsui.main.DriverActivity
import com.peltelin.driver.home.HomeActivity
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTitleViewTest {
    @Test
    fun opensCentresHidesDotAndIgnoresFastRepeat() {
        val a = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val v = a.findViewById<HomeTitleView>(R.id.homeTitleView)
        val started = shadowOf(a.application)
        val looper = shadowOf(Looper.getMainLooper())
        val dot = v.findViewById<View>(R.id.msgTipsDotView)
        // The clock moves a second before the first click as well, the same gap used later before
        // the accepted click.
        looper.idleFor(Duration.ofSeconds(1))
        dot.visibility = View.VISIBLE

        v.findViewById<View>(R.id.personalCenterBtn).performClick()
        assertEquals(DriverActivity::class.java.name, started.nextStartedActivity.component!!.className)
        v.findViewById<View>(R.id.msgCenterBtn).performClick()
        // The ignored click starts nothing and leaves the dot visible.
        assertNull(started.nextStartedActivity)
        assertEquals(View.VISIBLE, dot.visibility)

        looper.idleFor(Duration.ofSeconds(1))
        v.findViewById<View>(R.id.msgCenterBtn).performClick()
        assertEquals(MsgBoxActivity::class.java.name, started.nextStartedActivity.component!!.className)
        // Opening the message box hides the dot but keeps its space, since it becomes INVISIBLE
        // rather than GONE.
        assertEquals(View.INVISIBLE, dot.visibility)
    }
}
