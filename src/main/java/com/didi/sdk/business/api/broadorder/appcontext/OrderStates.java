/*
 * Groups two int state constants, zero and one, with no behaviour attached.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

public interface OrderStates {
    int STATE_ZERO = 0;
    int STATE_ONE = 1;
}
