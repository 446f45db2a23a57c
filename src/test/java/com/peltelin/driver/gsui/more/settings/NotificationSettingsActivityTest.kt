/*
 * Walks NotificationSettingsActivity through its screen. It shows whether notifications are
 * enabled, refreshes that on resume, opens the system settings with a guide dialog, and closes
 * from its back button. The status and description texts come from NotificationManager's enabled
 * flag, which is read again when the activity resumes. RawActivity.getCurrentActivity follows the
 * activity while it is visible.
 */
package com.peltelin.driver.gsui.more.settings

import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import com.peltelin.driver.R
import com.peltelin.driver.gsui.base.RawActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsActivityTest {
    @Test
    fun showsStateAndOpensSettingsWithGuide() {
        val app = RuntimeEnvironment.getApplication()
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        nm.setNotificationsEnabled(false)
        // A null context makes the screen start from the application, which is why NEW_TASK is
        // expected.
        NotificationSettingsActivity.actionStart(null)
        val started = shadowOf(app).nextStartedActivity
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val c = Robolectric.buildActivity(NotificationSettingsActivity::class.java, started).setup()
        val a = c.get()
        fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
        assertEquals(a.getString(R.string.notification_msg), text(R.id.title_bar_title))
        assertEquals(a.getString(R.string.closed_already), text(R.id.statusView))
        assertEquals(a.getString(R.string.notification_disallow_tips), text(R.id.descView))
        assertSame(a, RawActivity.getCurrentActivity())

        nm.setNotificationsEnabled(true)
        c.pause().stop()
        // Stopping the activity clears it as the current activity.
        assertNull(RawActivity.getCurrentActivity())
        // Resuming re-reads the flag, so the texts switch to the enabled ones.
        c.start().resume()
        assertEquals(a.getString(R.string.opened_already), text(R.id.statusView))
        assertEquals(a.getString(R.string.notification_allow_tips), text(R.id.descView))

        // The title click opens the app's notification settings for this package and also shows a
        // guide dialog with the screen's title.
        a.findViewById<TextView>(R.id.titleView).performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        val guide = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(guide.isShowing)
        assertEquals(a.getString(R.string.notification_msg), shadowOf(guide).title)

        // The back button in the title bar finishes the activity.
        a.findViewById<TextView>(R.id.title_bar_back).performClick()
        assertTrue(a.isFinishing)
    }
}
