/*
 * Groups two int flag constants, zero and one, with no behaviour attached.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

public interface OrderFlags {
    int FLAG_ZERO = 0;
    int FLAG_ONE = 1;
}
