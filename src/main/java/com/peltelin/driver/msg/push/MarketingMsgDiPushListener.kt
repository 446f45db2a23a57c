/*
 * Handles marketing pushes. The payload JSON is turned back into a string, parsed by Gson into a
 * HomeMsg, stamped with the driver uid and passed to HomeMsgHandler.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.peltelin.driver.msg.HomeMsgHandler
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.sdk.log.HhLogFactory
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        // A null payload, or one whose parse yields null, never reaches the handler.
        data?.toString()?.let { dataStr ->
            parse(dataStr)?.let {
                HomeMsgHandler.handle(it)
            }
        }
    }

    fun parse(dataStr: String?): HomeMsg? =
        try {
            Gson().fromJson(dataStr, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            HhLogFactory.getLogger().error("HomeMsg", "Failed to parse data. ", e)
            // Only JsonSyntaxException is caught. The null result makes the safe-call skip the uid
            // step below.
            null
        }?.apply {
            // The uid comes from DriverInfoService at the moment the push is parsed.
            mUid = DriverInfoService.getInstance().getUid()
        }

}
