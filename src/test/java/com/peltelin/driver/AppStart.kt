package com.peltelin.driver

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peltelin.driver.gsui.more.settings.NotificationSettingsActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Boots the app from its manifest, opens the notification settings screen and prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        println("app: " + RuntimeEnvironment.getApplication().javaClass.name)
        NotificationSettingsActivity.actionStart(null)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java, intent).setup().get()
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("screen: " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
