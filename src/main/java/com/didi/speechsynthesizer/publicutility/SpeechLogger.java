/*
 * Sends speech synthesis logs under one fixed tag through LoggerManager, so they print only while
 * its config is set and enables logging.
 */
package com.didi.speechsynthesizer.publicutility;

import android.util.Log;

import com.didi.sdk.logging.LoggerManager;

public class SpeechLogger {

    private static final String TAG = "SpeechSynthesizer";

    public static void logD(String msg) {
        LoggerManager.log(Log.DEBUG, TAG, msg, null);
    }

    public static void logV(String msg) {
        LoggerManager.log(Log.VERBOSE, TAG, msg, null);
    }

    public static void logE(String msg) {
        LoggerManager.log(Log.ERROR, TAG, msg, null);
    }
}
