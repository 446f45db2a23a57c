package com.peltelin.driver.msg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.tools.utils.ThreadUtils
import com.peltelin.driver.msg.db.HomeMsg

object HomeMsgHandler {

    private val newest = MutableLiveData<HomeMsg>()

    /**
     * The driver's newest home message; HomeMsgRedDotView shows itself when it changes.
     */
    val newestMsg: LiveData<HomeMsg> get() = newest

    fun handle(msg: HomeMsg) {
        ThreadUtils.runOnMainThread { newest.value = msg }
    }
}
