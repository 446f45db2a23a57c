package com.garvidor.didi.gsui.coreservices.command

import com.didichuxing.foundation.service.annotation.RoversService

@RoversService
interface CommandModule {
    fun getCommand(): Long
    /**
     * data may be null. Exceptions thrown here are caught by the dispatcher.
     */
    fun onExec(data: String?)
}
