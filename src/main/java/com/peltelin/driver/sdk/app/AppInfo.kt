/*
 * Both values come from the application context held by ContextProviderService, and the version is
 * read from the package manager's entry for the app's own package.
 */
package com.peltelin.driver.sdk.app

import com.didi.sdk.business.api.ContextProviderService

/**
 * The app's id (its package) and version name.
 */
object AppInfo {
    @JvmStatic
    fun getAppId(): String = ContextProviderService.getInstance().appContext.packageName

    @JvmStatic
    fun getAppVersion(): String? {
        val context = ContextProviderService.getInstance().appContext
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
