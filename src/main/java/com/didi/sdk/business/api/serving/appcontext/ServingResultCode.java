/*
 * Integer result codes, including one negative value, -2.
 */
package com.didi.sdk.business.api.serving.appcontext;

public interface ServingResultCode {

    int CODE_1      = 1;
    int CODE_2      = 2;
    int CODE_4      = 4;
    int CODE_2011   = 2011;
    int CODE_MINUS_2  = -2;
    int CODE_1025 = 1025;
}
