/*
 * Records each tracked user action as one info line on a single shared logger, with one fixed
 * event name per method.
 */
package com.peltelin.driver.util

import com.didi.sdk.logging.Logger

/**
 * Tracking events, logged.
 */
object EventTracker {
    private val logger = Logger("EventTracker")

    @JvmStatic
    fun trackPersonalCenterClick() {
        logger.info("personal_center_click")
    }

    @JvmStatic
    fun trackMsgCenterClick() {
        logger.info("msg_center_click")
    }
}
