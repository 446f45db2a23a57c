package com.didi.greatwall.appcontext;

/**
 * The retry policy a component hands to its retried requests. It is passed along with each retry.
 */
public interface RetryPolicy {
}
