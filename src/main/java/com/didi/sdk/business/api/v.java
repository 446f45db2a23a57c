package com.didi.sdk.business.api;

import android.util.Log;

import com.didi.sdk.logging.LoggerManager;

/**
 * Tagged log facade.
 */
public final class v {
    private static final v INSTANCE = new v();

    public static v sixtyofepyvm() {
        return INSTANCE;
    }

    public void sixtymobfknvcb(String tag, String msg) {
        LoggerManager.log(Log.INFO, tag, msg, null);
    }
}
