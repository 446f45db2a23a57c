package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.ServiceLoader
import org.json.JSONObject

/**
 * Where pushes come in: each goes to the registered listeners of its kind.
 */
object DiPushDispatcher {

    private val listeners by lazy { ServiceLoader.load(DiPushListener::class.java).toList() }

    @JvmStatic
    fun dispatch(kind: String, data: JSONObject?) {
        listeners.filter { it.kind == kind }.forEach { it.onReceive(data) }
    }
}
