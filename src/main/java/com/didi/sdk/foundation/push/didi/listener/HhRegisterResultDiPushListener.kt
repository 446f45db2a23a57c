/*
 * Ties subclasses to the register_result_msg kind, so the dispatcher's kind filter hands them only
 * those pushes.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener

/**
 * Takes the register-result pushes.
 */
abstract class HhRegisterResultDiPushListener : DiPushListener {

    override val kind: String get() = KIND

    companion object {
        const val KIND = "register_result_msg"
    }
}
