/*
 * Checks that storages from both factories call their commit callback on the main looper, and that
 * KVStorageFactory chooses its storage class from a toggle. Toggles are loaded as JSON through
 * Apollo.load and reset to "{}" after each test, so a toggle set in one test does not leak into
 * the next.
 */
package com.didi.sdk.foundation.storage

import android.os.Looper
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KVStorageFactoryTest {
    @After
    fun clear() = Apollo.load("{}")

    @Test
    fun commitCallsBackOnMain() {
        val results = mutableListOf<Boolean>()
        val callback = object : KVStorage.Callback {
            override fun done(result: Boolean) {
                // A result counts only if the commit succeeded and the callback runs on the main
                // looper.
                results += result && Looper.myLooper() == Looper.getMainLooper()
            }
        }
        MMKVStorageFactory().create("m").commit(callback)
        PreferenceKVStorageFactory().create("p").commit(callback)
        // Creating the preference storage again with this toggle on makes it report through its
        // second code path as well.
        Apollo.load("""{"kfdriver_preferences_optimization":{"allow":true}}""")
        PreferenceKVStorageFactory().create("p").commit(callback)
        // Polls up to 200 times, 10 ms apart (about two seconds), idling the main looper so that
        // callbacks posted from other threads run.
        repeat(200) {
            if (results.size < 3) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(listOf(true, true, true), results)
    }

    @Test
    fun toggleChoosesMMKV() {
        assertTrue(KVStorageFactory.create("a") is PreferenceKVStorage)
        Apollo.load("""{"kfdriver_storage_switch_to_mmkv":{"allow":true}}""")
        assertTrue(KVStorageFactory.create("a") is MMKVStorage)
    }
}
