// Stand-in for the remote-toggle SDK: one in-memory toggle store, filled by load() with the JSON a toggle server sends.
package com.didichuxing.apollo.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Apollo {
    private static volatile Map<String, Toggle> toggles = new HashMap<>();

    private Apollo() {
    }

    /**
     * Replaces the store with the server's answer: {"name": {"allow": true, "params": {...}}, ...}.
     */
    public static void load(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        Map<String, Toggle> loaded = new HashMap<>();
        for (Iterator<String> it = root.keys(); it.hasNext(); ) {
            String name = it.next();
            JSONObject toggle = root.getJSONObject(name);
            loaded.put(name, new Toggle(toggle.optBoolean("allow"),
                    new ToggleParams(toggle.optJSONObject("params"))));
        }
        toggles = loaded;
    }

    /**
     * A toggle the store does not hold is on or off as defaultValue says, with no params.
     */
    public static Toggle getToggle(String name, boolean defaultValue) {
        Toggle toggle = toggles.get(name);
        return toggle != null ? toggle : new Toggle(defaultValue, new ToggleParams(null));
    }
}
