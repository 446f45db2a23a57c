/*
 * Subclasses receive only pushes whose kind is pay_msg, and supply onReceive themselves.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener

/**
 * Takes the pay pushes.
 */
abstract class HhPayDiPushListener : DiPushListener {

    override val kind: String get() = KIND

    companion object {
        const val KIND = "pay_msg"
    }
}
