/*
 * Callback that receives one float progress value.
 */
package com.didi.common.navigation.listener.ui;

public interface ProgressListener {
    void onProgress(float progress);
}
