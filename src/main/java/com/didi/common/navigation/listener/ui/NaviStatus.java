/*
 * Declares integer status codes 0 to 5 and three ways to set a status: alone, at a given time, or
 * with an extra detail code.
 */
package com.didi.common.navigation.listener.ui;

public interface NaviStatus {
    public static final int STATE_RUNNING = 1;
    public static final int STATE_IDLE = 0;
    /**
     * STATE_INIT shares 0 with STATE_IDLE, and STATE_NAVIGATING shares 1 with STATE_RUNNING, so a
     * switch cannot list both names of a pair as cases.
     */
    public static final int STATE_INIT = STATE_IDLE;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_STOPPED = 3;
    public static final int STATE_ERROR = 5;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_NAVIGATING = STATE_RUNNING;

    void setStatus(int status);

    void setStatusAt(long time, int status);

    void setStatusDetail(int status, int detail);

}
