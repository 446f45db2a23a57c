package com.didi.onehybrid.sixtyhituy;

public interface JsCallback {

    void call(Object... args);
}
