/*
 * Filter predicate that decides whether a timestamped byte array is accepted.
 */
package com.didi.common.navigation.listener.ui;

public interface DataFilter {
    boolean accept(long timestamp, byte[] data);
}
