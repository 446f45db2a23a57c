/*
 * Sets up app-wide services once at process start. setApp hands the application to
 * ContextProviderService first, and then logging and the two key-value storage factories are
 * initialised with the same application.
 */
package com.peltelin.driver

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.storage.MMKVStorageFactory
import com.didi.sdk.foundation.storage.PreferenceKVStorageFactory
import com.peltelin.driver.gsui.LogConfig

class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        ContextProviderService.getInstance().setApp(this)
        LogConfig.initLoggerConfig(this)
        MMKVStorageFactory.init(this)
        PreferenceKVStorageFactory.init(this)
    }
}
