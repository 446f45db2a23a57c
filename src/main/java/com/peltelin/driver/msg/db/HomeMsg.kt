package com.peltelin.driver.msg.db

/**
 * A home message, parsed with Gson from a push body.
 */
open class HomeMsg {
    var mUid: String? = null
}
