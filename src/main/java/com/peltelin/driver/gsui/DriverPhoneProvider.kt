/*
 * Supplies the driver phone number, looked up from DriverInfoService on each get rather than
 * stored.
 */
package com.peltelin.driver.gsui

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.logging.util.Supplier

object DriverPhoneProvider : Supplier<String?> {
    fun getDriverPhone(): String? {
        return DriverInfoService.getInstance().phone
    }

    override fun get(): String? {
        return getDriverPhone()
    }
}
