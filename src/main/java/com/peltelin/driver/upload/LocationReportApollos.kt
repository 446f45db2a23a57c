package com.peltelin.driver.upload

import com.didi.sdk.business.api.`by`

class LocationReportApollos {

    companion object {
        const val HHDRIVER_LOCATION_REPORT_VALIDATE = "hhdriver_location_report_validate"
        private const val DEFAULT_MAX_LOC_AGE = Int.MAX_VALUE

        /**
         * 开关打开时读取参数 loc_age_v2 作为定位最大时效（秒），否则返回 [Int.MAX_VALUE]。
         */
        @JvmStatic
        fun getMaxLocAgeInSeconds(): Int {
            val switch = `by`.sixtyofepyvm().sixtyofepyvm(HHDRIVER_LOCATION_REPORT_VALIDATE)
                .takeIf { it.sixtyhituy() }

            val maxLocAgeInSeconds = switch?.sixtyuhkvxhu()?.sixtyofepyvm("loc_age_v2", DEFAULT_MAX_LOC_AGE)

            // Falls back to Int.MAX_VALUE when the switch is off or loc_age_v2 is absent.
            return maxLocAgeInSeconds ?: DEFAULT_MAX_LOC_AGE
        }
    }
}
