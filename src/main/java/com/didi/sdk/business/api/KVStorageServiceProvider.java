package com.didi.sdk.business.api;

/**
 * 键值存储服务
 */
public interface KVStorageServiceProvider {

    /**
     * A named key-value store.
     */
    interface Storage {
    }
}
