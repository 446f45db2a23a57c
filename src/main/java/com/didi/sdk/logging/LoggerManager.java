package com.didi.sdk.logging;

import android.content.Context;
import android.util.Log;

/**
 * The one logger: every log facade ends here, and lines reach android.util.Log while the config
 * enables logging.
 */
public final class LoggerManager {
    private static volatile LoggerConfig config;

    private LoggerManager() {
    }

    public static void init(Context context, LoggerConfig loggerConfig) {
        config = loggerConfig;
    }

    public static LoggerConfig getConfig() {
        return config;
    }

    public static void log(int priority, String tag, String msg, Throwable tr) {
        LoggerConfig current = config;
        if (current == null || !current.isLogEnabled()) {
            return;
        }
        Log.println(priority, tag, tr == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(tr));
    }
}
