package com.didi.sdk.foundation.push.didi.listener.base

import org.json.JSONObject

/**
 * A receiver of one kind of push, registered as a provider; DiPushDispatcher hands it the pushes
 * of its kind.
 */
interface DiPushListener {

    val kind: String

    fun onReceive(data: JSONObject?)
}
