/*
 * Builds the logger setup with file size limits, upload enabled, app identity and the two driver
 * suppliers, then hands it to LoggerManager.
 */
package com.peltelin.driver.gsui

import android.content.Context
import com.didi.sdk.logging.LoggerConfig
import com.didi.sdk.logging.LoggerManager
import com.peltelin.driver.sdk.app.AppInfo

object LogConfig {

    /**
     * 550 KiB = 563,200 bytes, below the total so that files rotate; the trailing L keeps the product Long.
     */
    private const val MAXFILESIZE = 550 * 1024L

    /**
     * 5 MiB is 5,242,880 bytes, so nine full 550 KiB files fit within it.
     */
    private const val TOTALFILESIZE = 5L * 1024 * 1024

    fun initLoggerConfig(context: Context) {

        val config = LoggerConfig.Builder()
            .setServerUrl("https://catchdata.example/")
            .setMaxFileSize(MAXFILESIZE)
            .setTotalFileSize(TOTALFILESIZE)
            .setLogEnabled(true)
            .setUploadEnabled(true)
            .setAppId(AppInfo.getAppId())
            .setAppVersion(AppInfo.getAppVersion())
            .setDriverIdSupplier(DriverIdProvider)
            .setPhoneSupplier(DriverPhoneProvider)
            .build()

        LoggerManager.init(context, config)
    }

}
