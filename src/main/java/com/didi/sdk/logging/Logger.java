/*
 * Each method forwards to LoggerManager.log with a fixed priority and, except the three-argument
 * error, this logger's tag; nothing prints until LoggerManager holds a config with logging
 * enabled.
 */
package com.didi.sdk.logging;

import android.util.Log;

/**
 * A tagged view of LoggerManager.
 */
public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String msg) {
        LoggerManager.log(Log.DEBUG, tag, msg, null);
    }

    public void info(String msg) {
        LoggerManager.log(Log.INFO, tag, msg, null);
    }

    public void warn(String msg, Throwable tr) {
        LoggerManager.log(Log.WARN, tag, msg, tr);
    }

    public void error(String msg) {
        LoggerManager.log(Log.ERROR, tag, msg, null);
    }

    public void error(String msg, Throwable tr) {
        LoggerManager.log(Log.ERROR, tag, msg, tr);
    }

    /**
     * Here the tag argument replaces this logger's own tag.
     */
    public void error(String tag, String msg, Throwable tr) {
        LoggerManager.log(Log.ERROR, tag, msg, tr);
    }
}
