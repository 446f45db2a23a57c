/*
 * Hands out one shared Logger tagged "Driver", created when the class loads.
 */
package com.peltelin.driver.sdk.log;

import com.didi.sdk.logging.Logger;

public final class DriverLogFactory {
    private static final Logger LOGGER = new Logger("Driver");

    public static Logger getLogger() {
        return LOGGER;
    }
}
