package com.didi.sdk.business.api;

/**
 * Holds the API configuration type that the order services hand out.
 */
public final class ApiConfigs {

    public static class ApiConfig {
    }
}
