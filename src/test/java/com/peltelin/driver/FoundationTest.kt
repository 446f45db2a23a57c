/*
 * Covers app-wide wiring that exists once the app has started. The logger config follows
 * DriverInfoService, several logging facades reach the Android log, CommonRequestCallback delivers
 * on the main looper and handles invalid tickets, HomeResponse parses its data, and the privacy
 * web handler opens links in the browser. Each test reads singletons set up at startup, not
 * objects it builds itself.
 */
package com.peltelin.driver

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Log
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.biz.CommonRequestCallback
import com.didi.sdk.logging.LoggerManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peltelin.driver.home.model.HomeResponse
import com.peltelin.driver.privacy.PrivacyProtocolManager
import com.peltelin.driver.sdk.log.DriverLogFactory
import com.peltelin.driver.sdk.log.HhLogFactory
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FoundationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun appStartConfiguresLogger() {
        val config = LoggerManager.getConfig()
        assertEquals("com.peltelin.driver", config.appId)
        assertEquals("1.0.0", config.appVersion)
        // The suppliers are read after each setDriver call, so they return the current driver
        // instead of a value fixed at startup.
        DriverInfoService.getInstance().setDriver(null, null, null)
        assertNull(config.driverIdSupplier.get())
        DriverInfoService.getInstance().setDriver("d1", "138", "u1")
        assertEquals("d1", config.driverIdSupplier.get())
        assertEquals("138", config.phoneSupplier.get())
    }

    @Test
    fun everyFacadeReachesLog() {
        LogService.getInstance().logWarning("a1", null)
        LogService.getInstance().logDebug("a2", null)
        LogService.getInstance().error("a3", RuntimeException())
        LogService.getInstance().info("T", "a4")
        DriverLogFactory.getLogger().info("a5")
        HhLogFactory.getLogger().error("T", "a6", null)
        // Messages such as the one for a3 may carry more lines, like a stack trace, so only each
        // first line is compared.
        val lines = ShadowLog.getLogs().map { it.msg.substringBefore('\n') }
        for (i in 1..6) assertTrue(lines.contains("a$i"))
    }

    @Test
    fun requestCallbackDeliversOnMainThread() {
        val got = mutableListOf<Any?>()
        val callback = object : CommonRequestCallback.Callback {
            override fun onSuccess(tag: Any?, data: Any?) {
                assertSame(Looper.getMainLooper(), Looper.myLooper()); got.addAll(listOf(tag, data))
            }
            override fun onFailure(tag: Any?, error: BaseNetResponse) { got.addAll(listOf(tag, error.errno)) }
        }
        val request = CommonRequestCallback<String>("tag", callback)
        // Both results are produced on a worker thread, and none reaches the callback until the
        // main looper is idled.
        val worker = Thread { request.onSuccess("ok"); request.onFailure(BaseNetResponse().apply { errno = 7 }) }
        worker.start(); worker.join()
        assertTrue(got.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>("tag", "ok", "tag", 7), got)
        // With a null callback, the result is dropped without throwing.
        CommonRequestCallback<String>("x", null).onSuccess("dropped")
        // An invalid-ticket failure does not reach the callback, so got stays at 4 entries; a
        // toast and an info log are shown instead.
        request.onFailure(BaseNetResponse().apply { errno = BaseNetResponse.ERRNO_INVALID_TICKET })
        assertEquals(4, got.size)
        assertEquals(app.getString(com.didi.sdk.foundation.net.R.string.driver_sdk_ticket_expired), ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("KickOff-invalid ticket") && it.type == Log.INFO })
    }

    @Test
    fun homeResponseParsesData() {
        // TypeToken keeps the generic argument that Gson needs in order to build List<Int> for
        // data.
        val type = object : TypeToken<HomeResponse<List<Int>>>() {}.type
        assertEquals(listOf(1, 2), Gson().fromJson<HomeResponse<List<Int>>>("""{"errno":0,"data":[1,2]}""", type).data)
        assertNull(Gson().fromJson<HomeResponse<List<Int>>>("""{"errno":0}""", type).data)
    }

    @Test
    fun privacyLinksOpenInBrowser() {
        val handler = PrivacyProtocolManager.webHandler
        // The uri query value is URL-decoded and opened with ACTION_VIEW; NEW_TASK is set because
        // the start comes from the application context.
        assertTrue(handler.handleUrlLoading(app, "openbrowse://x?uri=https%3A%2F%2Fa.example%2Fp"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://a.example/p"), intent.data)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // Another scheme, a blank uri (%20 decodes to a space) and null all return false and start
        // nothing.
        assertFalse(handler.handleUrlLoading(app, "https://a.example/?uri=x"))
        assertFalse(handler.handleUrlLoading(app, "openbrowse://x?uri=%20"))
        assertFalse(handler.handleUrlLoading(app, null as String?))
        assertNull(shadowOf(app).nextStartedActivity)
        // Once no activity resolves, the start throws; the handler still returns true, so that
        // exception does not escape.
        shadowOf(app).checkActivities(true)
        assertTrue(handler.handleUrlLoading(app, "openbrowse://x?uri=nosuch%3A%2F%2Fy"))
    }
}
