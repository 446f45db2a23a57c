/*
 * Declares one boolean check, isAvailable, and leaves its meaning to implementers.
 */
package com.didi.sdk.business.api.broadorder;

public interface Availability {
    boolean isAvailable();
}
