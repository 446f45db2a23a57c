/*
 * Wraps a blocking SharedPreferences commit as a plain function, so callers can run it on any
 * thread.
 */
package com.didi.sdk.foundation.storage

import android.content.SharedPreferences
import com.didi.sdk.tools.utils.ThreadUtils

internal class CommitLambda(
    private val editor: SharedPreferences.Editor,
    private val callback: KVStorage.Callback?
) : () -> Unit {
    override fun invoke() {
        val result = editor.commit()
        callback?.apply {
            // The optional callback always receives the commit result on the main thread, never on
            // the committing thread.
            ThreadUtils.runOnMainThread { done(result) }
        }
    }
}
