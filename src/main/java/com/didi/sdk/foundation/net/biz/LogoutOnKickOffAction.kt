/*
 * A single shared no-argument action that, when run, logs a kick-off and shows the ticket-expired
 * string as a toast.
 */
package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.NetEnv
import com.didi.sdk.foundation.net.R

object LogoutOnKickOffAction : () -> Unit {

    override fun invoke() = logoutOnKickOff()

    private fun logoutOnKickOff() {
        NetEnv.log("CommonRequestCallback -> logout. (KickOff-invalid ticket)")
        NetEnv.toast(NetEnv.context.getString(R.string.driver_sdk_ticket_expired))
    }
}
