/*
 * Holds a callback id plus its argument values, and converts those values into a JSON array that
 * toString also embeds in a readable summary.
 */
package com.didi.onehybrid.sixtyhituy;

import org.json.JSONArray;

public class CallbackMessage {
    private String callbackId;
    private Object[] data;

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setData(Object[] data) {
        this.data = data;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public JSONArray toJsonArray() {
        JSONArray arr = new JSONArray();
        // A null data array yields an empty JSON array rather than failing.
        if (data != null) {
            for (Object o : data) {
                arr.put(o);
            }
        }
        return arr;
    }

    @Override
    public String toString() {
        return "CallbackId:" + callbackId + "; Data:" + toJsonArray().toString();
    }
}
