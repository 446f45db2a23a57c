/*
 * Acts as a smoke test with no assertions: it fails only if booting or opening a screen throws,
 * and its output is the printed class and screen names and visible texts.
 */
package com.peltelin.driver

import android.app.Activity
import android.content.Intent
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
 * Boots the app from its manifest, opens the screen Android opens on launch, then the notification
 * settings screen, and prints what each shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("app: " + app.javaClass.name)
        // The launch intent comes from the manifest; without a launcher activity, !! fails here.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launch)
        // With a null context the screen is started through the application, where the shadow
        // records it for nextStartedActivity.
        NotificationSettingsActivity.actionStart(null)
        open(shadowOf(app).nextStartedActivity)
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        println("screen: " + type.simpleName)
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // Only views currently shown are printed, and the walk recurses into every child of each
        // group.
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("screen: " + view.text)
        if (view.isShown && view.contentDescription != null) println("screen: " + view.contentDescription)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
