/*
 * Turns a JSON command payload into CommandResponse items and runs each item through the
 * CommandModule registered for its id. Modules are found once through ServiceLoader when the
 * singleton is first built. parseCommand feeds dispatch, and both catch exceptions so that a bad
 * payload or a failing module only prints a stack trace.
 */
package com.garvidor.didi.gsui.coreservices.command

import android.util.Log
import com.google.gson.Gson
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * 解析命令 JSON，并按命令 id 分发给对应的 [CommandModule]。
 */
class CommandManager private constructor() {

    companion object {
        fun getInstance(): CommandManager {
            return Helper.instance
        }

        fun hasCommand(commands: String?): Boolean {
            // Null input gives false; true only means the tag text appears, not that the JSON will
            // parse.
            return commands?.contains(CommandConfig.COMMAND_TAG) ?: false
        }
    }

    private object Helper {
        /**
         * The instance is created on first access to Helper, which happens through getInstance.
         */
        val instance = CommandManager()
    }

    private val mCommandMap = hashMapOf<Long, CommandModule>().also {
        val commandList = ServiceLoader.load(CommandModule::class.java)
        commandList.forEach { commandModule ->
            it[commandModule.getCommand()] = commandModule
            Log.d("CommandManager", "mCommandMap size : ${it.size}")
        }
    }

    fun parseCommand(commands: String?) {
        commands?.let {
            try {
                val cmdObj = Gson().fromJson(commands, CommandListResponse::class.java)
                dispatch(cmdObj?.commands)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun dispatch(commands: List<CommandResponse>?) {
        commands?.forEach { cmdObj ->
            if (cmdObj != null && mCommandMap.containsKey(cmdObj.command)) {
                // Each command has its own try, so one failing module does not stop the rest of
                // the list.
                try {
                    mCommandMap[cmdObj.command]?.onExec(cmdObj.data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
