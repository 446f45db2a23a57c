/*
 * Inflates layouts with the parent's context; with attach true, the parent itself is returned
 * rather than the new root.
 */
package com.didi.sdk.foundation.tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

object LayoutUtils {

    @JvmStatic
    fun inflate(@LayoutRes layout: Int, parent: ViewGroup, attach: Boolean): View {
        return LayoutInflater.from(parent.context).inflate(layout, parent, attach)
    }
}
