/*
 * Static shortcut to the application context held by ContextProviderService, which
 * DriverApp.onCreate fills.
 */
package com.peltelin.driver.gsui.base;

import android.content.Context;

import com.didi.sdk.business.api.ContextProviderService;

public final class ContextProvider {
    public static Context getAppContext() {
        return ContextProviderService.getInstance().getAppContext();
    }
}
