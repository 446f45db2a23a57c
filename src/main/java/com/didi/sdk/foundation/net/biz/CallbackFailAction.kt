/*
 * Captures a failure as a no-argument function that reports the request tag and error to the outer
 * callback.
 */
package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.BaseNetResponse

class CallbackFailAction(
    private val outer: CommonRequestCallback<*>,
    private val error: BaseNetResponse
) : () -> Unit {

    override fun invoke() = deliverFailure()

    private fun deliverFailure() {
        // Nothing is delivered if callback is null.
        outer.callback?.onFailure(outer.requestTag, error)
    }
}
