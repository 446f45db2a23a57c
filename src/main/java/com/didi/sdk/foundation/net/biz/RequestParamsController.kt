/*
 * Only nests a Config holding the empty marker interface RemoveParamOpI.
 */
package com.didi.sdk.foundation.net.biz

class RequestParamsController {
    class Config {
        interface RemoveParamOpI
    }
}
