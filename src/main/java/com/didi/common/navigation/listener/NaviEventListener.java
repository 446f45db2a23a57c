/*
 * Defines event codes 1 to 3 and a callback that receives one code plus a string argument.
 */
package com.didi.common.navigation.listener;

public interface NaviEventListener {
    public static final int EVENT_ARRIVAL = 2;
    public static final int EVENT_REROUTE = 3;
    public static final int EVENT_ROUTE_UPDATE = 1;

    void onEvent(int event, String arg);
}
