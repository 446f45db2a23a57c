/*
 * Callback that reports one boolean changed flag.
 */
package com.didi.common.navigation.listener.ui;

public interface ChangedListener {
    void onChanged(boolean changed);
}
