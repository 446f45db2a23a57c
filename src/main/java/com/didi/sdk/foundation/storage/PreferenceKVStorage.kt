package com.didi.sdk.foundation.storage

import android.content.Context
import kotlin.concurrent.thread

class PreferenceKVStorage(name: String, context: Context) : KVStorage {
    private val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()

    override fun commit(callback: KVStorage.Callback?) {
        val commit = CommitLambda(editor, callback)
        // With the optimization on, the synchronous write leaves the calling thread.
        if (Toggles.shouldOptimizeSharedPreferences()) {
            thread(block = commit)
        } else {
            commit()
        }
    }
}
