/*
 * Adds a typed payload, read from the JSON "data" key, to the base network response.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

open class HomeResponse<T> : BaseNetResponse() {

    @SerializedName("data")
    @JvmField
    var data: T? = null

}
