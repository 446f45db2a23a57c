/*
 * Holds the tag string that hasCommand searches for in a raw payload, and a set of Long command
 * ids.
 */
package com.garvidor.didi.gsui.coreservices.command

/**
 * 指令配置
 */
class CommandConfig {

    companion object {

        /**
         * Matched as a plain substring anywhere in the text, not as a JSON key.
         */
        const val COMMAND_TAG = "dynamic_command"

        const val COMMAND_ID_1000: Long = 1000

        const val COMMAND_ID_1001: Long = 1001

        const val COMMAND_ID_1002: Long = 1002

        const val COMMAND_ID_1003: Long = 1003

        const val COMMAND_ID_1004: Long = 1004

        const val COMMAND_ID_1005: Long = 1005

        const val COMMAND_ID_1006: Long = 1006
    }

}
