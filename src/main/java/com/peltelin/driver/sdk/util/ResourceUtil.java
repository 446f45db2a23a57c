/*
 * Static wrapper over Context.getString, and the private constructor blocks instances.
 */
package com.peltelin.driver.sdk.util;

import android.content.Context;

public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }
}
