/*
 * Reads a location age limit from a remote Apollo toggle, exposed to Java as a static call.
 */
package com.peltelin.driver.upload

import com.didichuxing.apollo.sdk.Apollo

class LocationReportApollos {

    companion object {
        const val HHDRIVER_LOCATION_REPORT_VALIDATE = "hhdriver_location_report_validate"
        private const val DEFAULT_MAX_LOC_AGE = Int.MAX_VALUE

        /**
         * 开关打开时读取参数 loc_age_v2 作为定位最大时效（秒），否则返回 [Int.MAX_VALUE]。
         */
        @JvmStatic
        fun getMaxLocAgeInSeconds(): Int {
            // takeIf turns a disallowed toggle into null, so the later safe calls yield null and
            // the default is returned.
            val switch = Apollo.getToggle(HHDRIVER_LOCATION_REPORT_VALIDATE, false)
                .takeIf { it.allow() }

            val maxLocAgeInSeconds = switch?.getParams()?.getParam("loc_age_v2", DEFAULT_MAX_LOC_AGE)

            return maxLocAgeInSeconds ?: DEFAULT_MAX_LOC_AGE
        }
    }
}
