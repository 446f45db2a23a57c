/*
 * Runs PermissionTracker against a Robolectric FragmentActivity. The first check of each
 * permission raises a system request, which answer() settles as granted or denied; a later check
 * of an already granted permission calls back without a new request. The callback fires once per
 * check, whether the permission is granted or denied. The step tracker shared by the class records
 * one step string for each check.
 */
package com.didi.sdk.foundation.permission.model

import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionTrackerTest {
    @Test
    fun askGrantedAndDenied() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heard = mutableListOf<PermissionServiceProvider.Permission>()
        val callback = PermissionServiceProvider.Callback { heard += it }
        // steps belongs to PermissionTracker itself, not to tracker; entries 6 and 7 are read
        // after the first and third checks.
        val steps = PermissionTracker.stepTracker.steps
        val location = HomePageLocationPermission()
        val pic = H5TakePicPermission()
        val tracker = PermissionTracker()
        // Grants the permission in the shadow application before delivering the result, so that
        // later permission queries see it. The result is then passed to the activity under the
        // last request's code.
        fun answer(result: Int) {
            val request = shadowOf(activity).lastRequestedPermission
            if (result == PERMISSION_GRANTED) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        }

        tracker.check(activity, location, callback)
        assertEquals("4", steps[6])
        // Nothing is reported until the request is answered.
        assertEquals(listOf<Any>(), heard)
        answer(PERMISSION_GRANTED)
        tracker.check(activity, pic, callback)
        answer(PERMISSION_DENIED)
        assertEquals(listOf(location, pic), heard)

        // Location was granted by the first answer, so this check calls back at once without a new
        // request and records step "3" instead of "4".
        tracker.check(activity, location, callback)
        assertEquals("3", steps[7])
        assertEquals(listOf(location, pic, location), heard)
    }
}
