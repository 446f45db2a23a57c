/*
 * Checks that HomeStartOffAnimView on HomeActivity is visible, with its ripple animator running,
 * only while the car is online. Its text depends on whether a destination is set. The view follows
 * the car status set directly on CarStatusManager as well as the online and offline broadcasts,
 * stops the ripple while the activity is stopped, and ignores broadcasts after destroy. Both
 * CarStatusManager and the mode config are singletons, so the test resets them at the start and
 * restores them at the end.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.ModeSettingsService
import com.peltelin.driver.R
import com.peltelin.driver.home.HomeActivity
import com.peltelin.driver.homepage.manager.CarStatusManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeStartOffAnimViewTest {
    @Test
    fun followsCarStatusBroadcastsAndLifecycle() {
        ShadowChoreographer.setPaused(true) // frames only as idleFor moves the clock, so the ripple keeps running
        val cars = CarStatusManager.getInstance()
        cars.setOnline(false)
        ModeSettingsService.getInstance().config.destination = null
        val c = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val a = c.get()
        val v = a.findViewById<HomeStartOffAnimView>(R.id.homeStartOffAnimView)
        assertEquals(View.GONE, v.visibility)
        val text = v.findViewById<TextView>(R.id.txt_listening_order)
        // Reads the view's private animator field by reflection; check uses !!, since the field is
        // declared nullable.
        val ripple = { v.javaClass.getDeclaredField("animator").apply { isAccessible = true }.get(v) as ValueAnimator? }
        // After the broadcast, the clock moves 100 ms so that receivers and animation frames run.
        fun send(action: String) {
            a.application.sendBroadcast(Intent(action))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        fun check(visible: Boolean, msg: Int = 0) {
            assertEquals(if (visible) View.VISIBLE else View.GONE, v.visibility)
            assertEquals(visible, ripple()!!.isRunning)
            if (visible) assertEquals(a.getString(msg), text.text.toString())
        }

        cars.setOnline(true)
        check(true, R.string.main_control_panel_listening)
        cars.setOnline(false)
        check(false)
        // The link-state online broadcast alone does not show the view.
        send("action_link_state_online")
        check(false)
        // A non-null destination switches the text to the direct listening message.
        ModeSettingsService.getInstance().config.destination = "机场"
        send("action_car_status_online")
        check(true, R.string.main_control_panel_listening_direct)
        send("action_car_status_offline")
        check(false)

        cars.setOnline(true)
        c.pause().stop()
        assertFalse(ripple()!!.isRunning)
        c.start().resume()
        assertTrue(ripple()!!.isRunning)

        // Offline before destroy and online afterwards: the view stays GONE, so after destroy it
        // no longer follows status changes.
        cars.setOnline(false)
        c.pause().stop().destroy()
        cars.setOnline(true)
        send("action_car_status_online")
        assertEquals(View.GONE, v.visibility)
        // Restores the singletons for later tests.
        cars.setOnline(false)
        ModeSettingsService.getInstance().config.destination = null
    }
}
