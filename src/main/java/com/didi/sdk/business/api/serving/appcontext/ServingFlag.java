/*
 * Three integer flag values, 0, 1 and 2, whose meaning is not stated here.
 */
package com.didi.sdk.business.api.serving.appcontext;

public interface ServingFlag {

    int CODE_1        = 1;
    int CODE_0        = 0;
    int CODE_2        = 2;
}
