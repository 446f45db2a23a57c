/*
 * Sends pushes of three listener kinds through DiPushDispatcher and checks the newest message in
 * HomeMsgHandler, plus the red dot view. push compares the newest message before and after
 * dispatch by identity. A push that reaches no handler or is dropped therefore yields null even
 * when an older message is present.
 */
package com.peltelin.driver.msg

import android.app.Activity
import android.view.View
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.push.didi.DiPushDispatcher
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhPayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhRegisterResultDiPushListener
import com.peltelin.driver.home.component.mainview.widgets.msg.HomeMsgRedDotView
import com.peltelin.driver.msg.model.PaidHomeMsg
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HomeMsgPushTest {
    private val kinds = listOf(HhMarketingMsgDiPushListener.KIND, HhPayDiPushListener.KIND, HhRegisterResultDiPushListener.KIND)

    // The message the push made newest, or null when it reached no handler.
    private fun push(kind: String, body: String?) = HomeMsgHandler.newestMsg.value.let { before ->
        DiPushDispatcher.dispatch(kind, body?.let(::JSONObject))
        HomeMsgHandler.newestMsg.value?.takeIf { it !== before }
    }

    @Test
    fun pushesReachHandlerAndShowDot() {
        // The resulting message takes its mUid from the driver set here ("u1"), not the "x" in the
        // push body.
        DriverInfoService.getInstance().setDriver("d1", "138", "u1")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dot = HomeMsgRedDotView(activity, null)
        activity.setContentView(dot)
        dot.visibility = View.INVISIBLE // as HomeTitleView leaves it
        assertEquals("u1", push(kinds[0], """{"mUid":"x"}""")!!.mUid)
        // A new message makes the previously invisible dot shown.
        assertTrue(dot.isShown)
        // Each kind produces its own message type.
        assertTrue(push(kinds[1], "{}") is PaidHomeMsg)
        assertTrue(push(kinds[2], "{}") is RegisterResultHomeMsg)
    }

    @Test
    fun badPushesAreDropped() {
        for (k in kinds) {
            // An object where a string mUid is expected, or a null body, yields no new message.
            assertNull(push(k, """{"mUid":{}}"""))
            assertNull(push(k, null))
        }
        // Six pushes are dropped but only three parse failures are logged, one per kind.
        assertEquals(3, ShadowLog.getLogs().count { it.msg.startsWith("Failed to parse") })
        // A kind with no listener reaches no handler.
        assertNull(push("other", "{}"))
    }
}
