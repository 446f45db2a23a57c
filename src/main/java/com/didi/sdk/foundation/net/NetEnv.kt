/*
 * Gives network code one shared log tagged Net, the app context from ContextProviderService, and
 * short toasts shown on that context.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import android.widget.Toast
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.logging.Logger

object NetEnv {
    private val logger = Logger("Net")

    val context: Context
        get() = ContextProviderService.getInstance().appContext

    fun log(msg: String) = logger.info(msg)

    fun toast(msg: String) = Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
