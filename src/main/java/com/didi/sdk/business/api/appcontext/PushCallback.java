package com.didi.sdk.business.api.appcontext;

public interface PushCallback {
}
