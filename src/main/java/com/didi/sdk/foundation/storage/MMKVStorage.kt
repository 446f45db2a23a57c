package com.didi.sdk.foundation.storage

import android.content.Context
import com.didi.sdk.tools.utils.ThreadUtils
import com.tencent.mmkv.MMKV

/**
 * A named MMKV store; MMKV.initialize has run in the factory's init, so context is not needed here.
 */
class MMKVStorage(name: String, @Suppress("UNUSED_PARAMETER") context: Context) : KVStorage {
    private val mmkv = MMKV.mmkvWithID(name)

    override fun commit(callback: KVStorage.Callback?) {
        val result = mmkv.commit()
        callback?.apply {
            ThreadUtils.runOnMainThread { done(result) }
        }
    }
}
