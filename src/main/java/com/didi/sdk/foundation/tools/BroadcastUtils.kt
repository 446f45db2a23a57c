/*
 * Registers and unregisters receivers on the app context from ContextProviderService, building one
 * IntentFilter that matches all the given actions.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.didi.sdk.business.api.ContextProviderService

/**
 * Receivers of the app's own broadcasts, registered on the app context and not exported.
 */
object BroadcastUtils {

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        val context = ContextProviderService.getInstance().appContext
        // Android 13 added the flag argument, so older versions fall back to the two-argument
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        // Takes the same receiver instance that was registered; Android throws
        // IllegalArgumentException for a receiver that is not registered.
        ContextProviderService.getInstance().appContext.unregisterReceiver(receiver)
    }
}
