/*
 * Wraps a dispatcher and a callback id in a Runnable, so that running it calls the dispatcher's
 * invokeCallback with that id.
 */
package com.didi.onehybrid.sixtyhituy;

// 回调调度任务
class DispatchTask implements Runnable {

    final CallbackDispatcher dispatcher;
    final String callbackId;

    DispatchTask(CallbackDispatcher dispatcher, String callbackId) {
        this.dispatcher = dispatcher;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        dispatcher.invokeCallback(callbackId);
    }
}
