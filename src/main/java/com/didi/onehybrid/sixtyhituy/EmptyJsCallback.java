/*
 * JsCallback whose call does nothing with any arguments it receives.
 */
package com.didi.onehybrid.sixtyhituy;

public class EmptyJsCallback implements JsCallback {

    @Override
    public void call(Object... args) {

    }
}
