package com.didi.sdk.business.api;

import com.peltelin.driver.homepage.manager.CarStatusManager;

/**
 * Whether the car is online, read from CarStatusManager.
 */
public final class OnlineStateService {
    private static final OnlineStateService INSTANCE = new OnlineStateService();

    public static OnlineStateService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return CarStatusManager.getInstance().isOnline();
    }
}
