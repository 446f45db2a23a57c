package com.didi.sdk.business.api;

public interface OrderStateApi {

    interface StateProvider {
        int getState();

        int getMode();
    }
}
