package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

/**
 * Holds the app, set once by the app's start.
 */
public final class ContextProviderService {
    private static final ContextProviderService INSTANCE = new ContextProviderService();

    private Application app;

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    public Application getApp() {
        return app;
    }

    public Context getAppContext() {
        return app;
    }

    public void setApp(Application app) {
        this.app = app;
    }
}
