/*
 * Handles registration-result pushes by parsing the payload into a RegisterResultHomeMsg and
 * passing it to HomeMsgHandler.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhRegisterResultDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.HomeMsgHandler
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class RegisterResultDiPushListener : HhRegisterResultDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        // A null payload returns at once, with nothing logged.
        data ?: return
        try {
            RegisterResultHomeMsg.fromJson(data.toString())
        } catch (e: Exception) {
            LogService.getInstance().error("Failed to parse RegisterBroadcastCardEntity.", e)
            // Every exception type is caught here, not only JSON syntax errors. The null result
            // makes the let block skip the handler, so a bad push is logged and dropped.
            null
        }?.let {
            HomeMsgHandler.handle(it)
        }
    }

}
