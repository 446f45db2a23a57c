/*
 * Reads two remote Apollo switches by fixed key. Each returns false unless a toggle exists and
 * allows it.
 */
package com.didi.sdk.foundation.storage

import com.didichuxing.apollo.sdk.Apollo

internal class Toggles {
    companion object {
        private const val KFDRIVER_STORAGE_SWITCH_TO_MMKV = "kfdriver_storage_switch_to_mmkv"
        private const val KFDRIVER_PREFERENCES_OPTIMIZATION = "kfdriver_preferences_optimization"

        /**
         * A null toggle from Apollo falls through the elvis to false.
         */
        internal fun shouldSwitchToMMKV() =
            Apollo.getToggle(KFDRIVER_STORAGE_SWITCH_TO_MMKV, false)?.allow() ?: false

        /**
         * Uses the same rule: no toggle or a disallowed one gives false.
         */
        internal fun shouldOptimizeSharedPreferences() =
            Apollo.getToggle(KFDRIVER_PREFERENCES_OPTIMIZATION, false)?.allow()
                ?: false
    }
}
