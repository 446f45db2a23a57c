/*
 * Checks how AudioRecordConfig is built from JSON and from defaults, how the maximum
 * permission-deny duration is read from a config or from null, and what Position.PositionBuilder
 * produces. Most fromJson calls go through offMain, which runs them on a worker thread and returns
 * either the parsed config or the exception thrown. The only direct call, with "{}", is expected
 * to throw IllegalStateException.
 */
package com.didi.sdk.business.api

import android.view.Gravity
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig
import com.didi.sdk.business.api.RecordServiceProvider.Attacher.Position
import com.didi.sdk.foundation.permission.model.getMaxPermisDenyDuration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class RecordConfigTest {
    /**
     * join makes the worker's result visible before it is returned. A thrown exception is returned
     * as a value, so callers can check its type.
     */
    private fun offMain(json: String): Any? {
        var result: Any? = null
        thread { result = try { AudioRecordConfig.fromJson(json) } catch (e: Exception) { e } }.join()
        return result
    }

    @Test
    fun fromJson() {
        val c = offMain("""{"upload_url":"u","sensitive_words_upload_url":"s","max_retry":3,"auto_split_length":4,
            "max_save_day":7,"microphone_no_response_time":60,"prolonged_duration":10,"prolonged_duration2":20,
            "microphone_block":{"text":"t","tts":"v","time_arr":[1,2],"flag":1}}""") as AudioRecordConfig
        // Fields given in seconds are converted to milliseconds (60 becomes 60000, 10 becomes
        // 10000, 20 becomes 20000); the other numbers are kept as given.
        assertEquals(listOf<Any>("u", "s", 3, 4, 7, 60000, 10000, 20000),
            listOf(c.uploadUrl, c.sensitiveWordsUploadUrl, c.maxUploadRetry, c.audioSegmentLen, c.audioExpiredDay,
                c.grantPermisTimeout, c.prolongedRecordTime, c.prolongedRecordTime2))
        val b = c.microphoneBlock
        assertEquals(listOf<Any>("t", "v", listOf(1, 2), 1), listOf(b.text, b.tts, b.timeArr.toList(), b.flag))
        // The deny duration is the grant timeout widened to Long: 60000.
        assertEquals(60000L, c.getMaxPermisDenyDuration())

        // An empty string ends in NullPointerException, while the truncated "{" yields null
        // without throwing.
        assertTrue(offMain("") is NullPointerException)
        assertNull(offMain("{"))
        assertThrows(IllegalStateException::class.java) { AudioRecordConfig.fromJson("{}") }
    }

    @Test
    fun defaults() {
        val d = AudioRecordConfig.createDefault()
        // By default the grant timeout is three minutes (180000 ms), the first prolonged time is
        // 600000 ms and the second is 0.
        assertEquals(listOf(5, 14, 5, 180000, 600000, 0),
            listOf(d.audioSegmentLen, d.audioExpiredDay, d.maxUploadRetry, d.grantPermisTimeout,
                d.prolongedRecordTime, d.prolongedRecordTime2))
        assertEquals(listOf(null, null, null), listOf(d.uploadUrl, d.sensitiveWordsUploadUrl, d.microphoneBlock))
        // A null receiver and a config from the no-argument constructor both give the same 180000
        // as createDefault.
        assertEquals(180000L, (null as AudioRecordConfig?).getMaxPermisDenyDuration())
        assertEquals(180000L, AudioRecordConfig().getMaxPermisDenyDuration())
    }

    @Test
    fun positionBuilder() {
        // A builder given only a position and a reset active region yields the default mode with
        // END | BOTTOM gravity and a non-empty active region.
        val p = Position.PositionBuilder().setPosition(10, 20).resetActiveRegion().build()
        assertEquals(listOf(Position.MODE_DEFAULT, 10, 20, Gravity.END or Gravity.BOTTOM),
            listOf(p.mode, p.x, p.y, p.gravity))
        assertTrue(p.activeRegion.width() > 0)
    }
}
