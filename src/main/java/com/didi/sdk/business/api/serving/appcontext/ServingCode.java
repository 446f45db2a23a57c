/*
 * Integer codes with no meaning stated here. All nine values are distinct, and Java inlines them
 * into callers.
 */
package com.didi.sdk.business.api.serving.appcontext;

public interface ServingCode {

    int CODE_1        = 1;
    int CODE_2        = 2;
    int CODE_5        = 5;
    int CODE_7        = 7;
    int CODE_8        = 8;
    int CODE_11       = 11;
    int CODE_12       = 12;
    int CODE_2011     = 2011;
    int CODE_4        = 4;
}
