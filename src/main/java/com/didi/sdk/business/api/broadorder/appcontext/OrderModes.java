/*
 * Holds two int mode constants, separate from the MODE values in OrderCriteria.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

public interface OrderModes {
    int MODE_THREE = 3;
    int MODE_FOUR = 4;
}
