package com.didi.sdk.business.api;

import android.util.Log;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerManager;

public final class LogService {
    private static final LogService INSTANCE = new LogService();

    private final Logger logger = new Logger("LogService");

    public static LogService getInstance() {
        return INSTANCE;
    }

    public void logWarning(String msg, Throwable throwable) {
        logger.warn(msg, throwable);
    }

    public void logDebug(String msg, Throwable throwable) {
        if (throwable == null) {
            logger.debug(msg);
        } else {
            logger.error(msg, throwable);
        }
    }

    public void error(String msg, Throwable throwable) {
        logger.error(msg, throwable);
    }

    public void info(String tag, String msg) {
        LoggerManager.log(Log.INFO, tag, msg, null);
    }
}
