/*
 * Creates MMKVStorage instances by name, all sharing one application context that init must set
 * before any create call. init also starts the MMKV library one time.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

open class MMKVStorageFactory : KVStorageFactoryI {

    override fun create(name: String): KVStorage {
        // Throws UninitializedPropertyAccessException if init has not run yet, since mContext is
        // lateinit.
        return MMKVStorage(name, mContext)
    }

    companion object {

        @Volatile
        private var mInit = false

        @JvmStatic
        protected lateinit var mContext: Context

        @JvmStatic
        fun init(appContext: Application) {
            // Only the first call stores the context and initializes MMKV, so later Application
            // arguments are ignored.
            if (!mInit) {
                mInit = true
                mContext = appContext.applicationContext
                val result = MMKV.initialize(appContext)
                SpiDepsApi.logWarning("MMKVStorageFactory mmkv init: $result")
            }
        }
    }
}
