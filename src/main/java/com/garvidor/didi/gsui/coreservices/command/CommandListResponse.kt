/*
 * Gson fills commands from the reply, and a reply without that key leaves it null.
 */
package com.garvidor.didi.gsui.coreservices.command

import com.google.gson.annotations.SerializedName

/**
 * 指令列表，位于 [CommandConfig.COMMAND_TAG] 之下。
 */
class CommandListResponse {
    @SerializedName(CommandConfig.COMMAND_TAG)
    val commands: List<CommandResponse>? = null
}
