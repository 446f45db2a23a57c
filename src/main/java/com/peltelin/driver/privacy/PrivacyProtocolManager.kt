/*
 * Sends links whose scheme is openbrowse to an external app. The nested handler parses the string,
 * checks the scheme, reads the uri query parameter and starts an ACTION_VIEW intent for it. Each
 * step is logged under the shared tag, and the handler is created lazily on first access to
 * webHandler.
 */
package com.peltelin.driver.privacy

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.LogService

object PrivacyProtocolManager {

    const val TAG = "PrivacyProtocolManager -> "

    fun log(msg: String) {
        LogService.getInstance().info(TAG, msg)
    }

    val webHandler by lazy { WebHandler() }


    /**
     * Opens "openbrowse" links in an external browser.
     */
    class WebHandler {

        /**
         * 获取URL中的query，并通过intent组件的方式去打开URL
         * @return Boolean true代表做了拦截，false没有做拦截
         */
        fun handleUrlLoading(context: Context, url: String?): Boolean {
            // A null or unparsable string returns false without reaching the Uri overload.
            return url?.run { runCatching { Uri.parse(url) }.getOrNull() }
                ?.let { uri -> handleUrlLoading(context, uri) } ?: false
        }

        /**
         * Returns true once an openbrowse link carries a non-blank, parsable uri parameter, even
         * when no activity can open it; every other case returns false.
         */
        fun handleUrlLoading(context: Context, uri: Uri?): Boolean {
            (uri?.takeIf { it.scheme == "openbrowse" })?.getQueryParameter("uri")
                ?.takeIf { it.isNotBlank() }
                ?.also {
                    log("handleUrlLoading url = ${uri}, jumpUrl = $it")
                }
                ?.let { jumpUrl -> runCatching { Uri.parse(jumpUrl) }.getOrNull() }
                ?.let { jumpUri ->
                    try {
                        // NEW_TASK is needed because context may not be an Activity, and starting
                        // an activity from such a context without it throws.
                        context.startActivity(Intent(Intent.ACTION_VIEW)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(jumpUri)
                        )
                    } catch (e: ActivityNotFoundException) {
                        // No app opens the target; the link stays intercepted.
                    }
                    return true
                }
            return false
        }
    }

}
