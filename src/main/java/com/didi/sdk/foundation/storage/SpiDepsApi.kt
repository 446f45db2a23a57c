/*
 * Gives storage code static access to the Application and to warning and debug logging, fetching
 * each service singleton anew on every call rather than caching it.
 */
package com.didi.sdk.foundation.storage

import android.app.Application

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService

class SpiDepsApi {
  companion object {
    @JvmStatic fun getApp(): Application {
      return ContextProviderService.getInstance().app
    }

    /**
     * JvmOverloads lets Java callers omit throwable, which then goes on as null.
     */
    @JvmStatic
    @JvmOverloads
    fun logWarning(msg: String?, throwable: Throwable? = null) {
      LogService.getInstance().logWarning(msg, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun logDebug(msg: String?, throwable: Throwable? = null) {
      LogService.getInstance().logDebug(msg, throwable)
    }
  }
}
