/*
 * Declares a callback interface with no methods to implement.
 */
package com.didi.sdk.dpush;

public interface DPushCallback {
}
