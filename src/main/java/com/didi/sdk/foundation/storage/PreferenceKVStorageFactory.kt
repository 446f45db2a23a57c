/*
 * Creates PreferenceKVStorage instances by name from the one context saved by init, which must run
 * before create. init also starts the MMKV library one time.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

class PreferenceKVStorageFactory : KVStorageFactoryI {
    override fun create(name: String): KVStorage {
        // Throws UninitializedPropertyAccessException if init has not run, because mContext is
        // lateinit.
        return PreferenceKVStorage(name, mContext)
    }

    companion object {
        @Volatile
        private var mInit = false

        @JvmStatic
        private lateinit var mContext: Context

        @JvmStatic
        fun init(appContext: Application) {
            // Repeat calls do nothing, so the first Application supplies the context and MMKV is
            // initialized just one time.
            if (!mInit) {
                mInit = true
                mContext = appContext.applicationContext
                val result = MMKV.initialize(appContext)
                SpiDepsApi.logWarning("PreferenceKVStorageFactory mmkv init: $result")
            }
        }
    }
}
