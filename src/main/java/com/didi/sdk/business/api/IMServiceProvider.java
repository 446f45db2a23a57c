package com.didi.sdk.business.api;

public interface IMServiceProvider {

    interface OrderInfo {
        int getType();
    }
}
