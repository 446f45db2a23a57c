/*
 * Holds tracking constants: a fixed package name, two upload hosts and the key for the real app
 * package name; getGetTuiCid always returns null.
 */
package com.didi.sdk.foundation.omega

import android.content.Context

/**
 * @className TrackConstants
 *
 * @description 常量定义
 *
 */
class TrackConstants {
    companion object {
        const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.example.driver.fictitious"
        const val OMEGA_HOST = "omgup.tracking-a.example"
        const val MAS_HOST = "omgup.tracking-b.example"

        /**
         * s_app_name：真实包名
         */
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"

        /**
         * JvmStatic lets Java call this as TrackConstants.getGetTuiCid(context); the context
         * argument is not used.
         */
        @JvmStatic
        fun getGetTuiCid(context: Context): String? {
            return null
        }
    }
}
