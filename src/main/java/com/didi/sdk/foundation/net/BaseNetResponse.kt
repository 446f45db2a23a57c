package com.didi.sdk.foundation.net

import com.google.gson.annotations.SerializedName

open class BaseNetResponse {

    @SerializedName("errno")
    @JvmField
    var errno: Int = 0

    @SerializedName("errmsg")
    @JvmField
    var errmsg: String? = null

    companion object {
        /**
         * The errno of a reply to a request whose ticket is no longer valid.
         */
        const val ERRNO_INVALID_TICKET = 101
    }
}
