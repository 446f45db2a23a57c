package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.sixtybplkqmrt;

/**
 * Remote toggle facade over the one toggle store.
 */
public final class by {
    private static final by INSTANCE = new by();

    public static by sixtyofepyvm() {
        return INSTANCE;
    }

    public sixtybplkqmrt sixtyofepyvm(String name) {
        return Apollo.getToggle(name, false);
    }
}
