/*
 * Supplies the driver id, looked up from DriverInfoService on each get rather than cached.
 */
package com.peltelin.driver.gsui

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.logging.util.Supplier

object DriverIdProvider : Supplier<String?> {
    fun getDriverId(): String? {
        return DriverInfoService.getInstance().driverId
    }

    override fun get(): String? {
        return getDriverId()
    }
}
