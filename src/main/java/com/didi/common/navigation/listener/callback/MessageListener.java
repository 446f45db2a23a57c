/*
 * Callback that receives an integer code together with a message string.
 */
package com.didi.common.navigation.listener.callback;

public interface MessageListener {
    void onMessage(int code, String message);
}
