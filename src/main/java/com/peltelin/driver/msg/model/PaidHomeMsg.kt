package com.peltelin.driver.msg.model

import com.google.gson.Gson
import com.peltelin.driver.msg.db.HomeMsg

/**
 * The pay home message.
 */
class PaidHomeMsg : HomeMsg() {

    companion object {
        /**
         * Throws on malformed text.
         */
        @JvmStatic
        fun fromJson(text: String): PaidHomeMsg = Gson().fromJson(text, PaidHomeMsg::class.java)
    }
}
