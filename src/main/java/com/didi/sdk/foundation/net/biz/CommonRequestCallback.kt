package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * What the request layer calls back; each result reaches the caller's callback on the main thread.
 */
open class CommonRequestCallback<T>(val requestTag: Any?, val callback: Callback?) {

    interface Callback {
        fun onSuccess(tag: Any?, data: Any?)

        fun onFailure(tag: Any?, error: BaseNetResponse)
    }

    fun onSuccess(data: T?) = ThreadUtils.runOnMainThread(CallbackSuccessAction(this, data))

    fun onFailure(error: BaseNetResponse) {
        if (error.errno == BaseNetResponse.ERRNO_INVALID_TICKET) {
            ThreadUtils.runOnMainThread(LogoutOnKickOffAction)
        } else {
            ThreadUtils.runOnMainThread(CallbackFailAction(this, error))
        }
    }
}
