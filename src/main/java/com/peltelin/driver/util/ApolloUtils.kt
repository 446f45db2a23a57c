/*
 * Names two Apollo toggles and returns allow() for any toggle name, passing false as getToggle's
 * default.
 */
package com.peltelin.driver.util

import com.didichuxing.apollo.sdk.Apollo

/**
 * Apollo 远程开关。
 */
object ApolloUtils {
    /** 换绑手机号 */
    const val CHANGE_PHONE_APOLLO = "driver_change_phone_switch"

    /** 司机端升级工具 */
    const val UPDATE_APOLLO = "driver_upgrade_tool_switcher"

    fun getApolloToggle(name: String): Boolean = Apollo.getToggle(name, false).allow()
}
