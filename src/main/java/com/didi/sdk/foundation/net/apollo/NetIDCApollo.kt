/*
 * Reports whether a feature is allowed; isAllow always returns false.
 */
package com.didi.sdk.foundation.net.apollo

class NetIDCApollo {
    companion object {

        @JvmStatic
        fun isAllow(): Boolean {
            return false
        }
    }
}
