package com.peltelin.driver.msg.model

import com.google.gson.Gson
import com.peltelin.driver.msg.db.HomeMsg

/**
 * The register-result home message.
 */
class RegisterResultHomeMsg : HomeMsg() {

    companion object {
        /**
         * Throws on malformed text.
         */
        @JvmStatic
        fun fromJson(text: String): RegisterResultHomeMsg = Gson().fromJson(text, RegisterResultHomeMsg::class.java)
    }
}
