/*
 * Captures a success as a no-argument function that hands the request tag and data, possibly null,
 * to the outer callback, if set.
 */
package com.didi.sdk.foundation.net.biz

class CallbackSuccessAction(
    private val outer: CommonRequestCallback<*>,
    private val data: Any?
) : () -> Unit {

    override fun invoke() = deliverSuccess()

    private fun deliverSuccess() {
        outer.callback?.onSuccess(outer.requestTag, data)
    }
}
