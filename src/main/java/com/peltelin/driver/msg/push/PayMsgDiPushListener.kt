/*
 * Handles payment pushes by parsing the payload into a PaidHomeMsg and passing it to
 * HomeMsgHandler.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhPayDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.HomeMsgHandler
import com.peltelin.driver.msg.model.PaidHomeMsg
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class PayMsgDiPushListener : HhPayDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        // A null payload returns at once, with nothing logged.
        data ?: return
        try {
            PaidHomeMsg.fromJson(data.toString())
        } catch (e: Exception) {
            LogService.getInstance().error("Failed to parse PaidBroadcastCardEntity.", e)
            // Any exception from parsing becomes null after logging, so the let block skips the
            // handler and the push is dropped.
            null
        }?.let {
            HomeMsgHandler.handle(it)
        }
    }

}
