/*
 * Fixes the push kind to marketing_msg, so DiPushDispatcher hands subclasses only those pushes.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener

/**
 * Takes the marketing pushes.
 */
abstract class HhMarketingMsgDiPushListener : DiPushListener {

    override val kind: String get() = KIND

    companion object {
        const val KIND = "marketing_msg"
    }
}
