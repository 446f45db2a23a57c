/*
 * A callback interface that declares no methods to implement.
 */
package com.didi.sdk.tpush;

public interface TPushCallback {
}
