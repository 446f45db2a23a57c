/*
 * Provides two RequestParamsController config lookups, one per Uri and one global; both return
 * null, so callers get no config.
 */
package com.didi.sdk.foundation.net.apollo

import android.net.Uri

import com.didi.sdk.foundation.net.biz.RequestParamsController

class NetReqParamsControlApollo {

    fun getLocalGlobalConfig(uri: Uri): RequestParamsController.Config.RemoveParamOpI? {
        return null
    }

    fun getApolloConfig() : RequestParamsController.Config? {
        return null
    }
}
