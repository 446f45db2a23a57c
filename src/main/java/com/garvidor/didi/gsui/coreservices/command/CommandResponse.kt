package com.garvidor.didi.gsui.coreservices.command

/**
 * 单条指令：指令 id 及其数据。
 */
class CommandResponse {
    val command: Long = 0
    val data: String? = null
}
