package com.didi.sdk.business.api;

public interface MapServiceProvider {

    /**
     * A point on the map, such as an order's start or end.
     */
    class Poi {
    }
}
