package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.RecordServiceProvider

/**
 * Falls back to 180 seconds when the config is missing or gives no positive duration.
 */
fun RecordServiceProvider.AudioRecordConfig?.getMaxPermisDenyDuration(): Long {
    var duration: Long = this?.grantPermisTimeout?.toLong() ?: 0L
    // Zero or negative values also fall back; 180000 ms is 180 seconds.
    if (duration <= 0L) {
        duration = 180000L
    }
    return duration
}
