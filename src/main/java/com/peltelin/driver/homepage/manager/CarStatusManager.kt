package com.peltelin.driver.homepage.manager

import com.didi.sdk.tools.utils.ThreadUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds whether the car is online and tells the listeners, on the main thread, when it changes.
 */
class CarStatusManager private constructor() {

    interface ICarStatusListener {
        /** The car went online. */
        fun onEndOff(success: Boolean)

        /** The car went offline. */
        fun onStartOff(success: Boolean)
    }

    @Volatile
    private var online = false
    private val listeners = CopyOnWriteArrayList<ICarStatusListener>()

    fun isOnline(): Boolean = online

    fun addListener(listener: ICarStatusListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ICarStatusListener) {
        listeners.remove(listener)
    }

    fun setOnline(online: Boolean) {
        this.online = online
        ThreadUtils.runOnMainThread {
            for (listener in listeners) {
                if (online) listener.onEndOff(true) else listener.onStartOff(true)
            }
        }
    }

    companion object {
        private val INSTANCE = CarStatusManager()

        @JvmStatic
        fun getInstance(): CarStatusManager = INSTANCE
    }
}
