// Stand-in for the remote-toggle SDK's toggle params: typed reads with a fallback.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public class ToggleParams {
    private final JSONObject params;

    ToggleParams(JSONObject params) {
        this.params = params;
    }

    /**
     * The param under key, read as the fallback's type; the fallback when it is absent.
     */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T fallback) {
        Object value = params == null ? null : params.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return fallback;
        }
        if (fallback instanceof Integer && value instanceof Number) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        if (fallback instanceof Long && value instanceof Number) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        if (fallback instanceof String) {
            return (T) value.toString();
        }
        return (T) value;
    }
}
