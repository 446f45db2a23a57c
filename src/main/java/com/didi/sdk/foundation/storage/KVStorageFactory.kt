package com.didi.sdk.foundation.storage

/**
 * Creates storage by name, with MMKV when the toggle says so, else SharedPreferences.
 */
object KVStorageFactory : KVStorageFactoryI {
    override fun create(name: String): KVStorage {
        val factory = if (Toggles.shouldSwitchToMMKV()) MMKVStorageFactory() else PreferenceKVStorageFactory()
        return factory.create(name)
    }
}
