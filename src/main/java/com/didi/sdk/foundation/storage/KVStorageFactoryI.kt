package com.didi.sdk.foundation.storage

/**
 * Factory of KVStorage service
 */
interface KVStorageFactoryI {
  /**
   * Get KVStorage service by name
   *
   * @param name A String, the name of KVStorage service
   *
   * @return An instance of KVStorage service
   */
  fun create(name: String): KVStorage
}
