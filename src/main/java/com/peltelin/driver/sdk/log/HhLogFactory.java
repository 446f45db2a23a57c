/*
 * Hands out one shared Logger tagged "Hh", created when the class loads.
 */
package com.peltelin.driver.sdk.log;

import com.didi.sdk.logging.Logger;

public final class HhLogFactory {
    private static final Logger LOGGER = new Logger("Hh");

    public static Logger getLogger() {
        return LOGGER;
    }
}
