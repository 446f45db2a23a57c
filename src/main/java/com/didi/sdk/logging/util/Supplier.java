/*
 * A one-method interface whose get returns a value of type T.
 */
package com.didi.sdk.logging.util;

public interface Supplier<T> {
    T get();
}
