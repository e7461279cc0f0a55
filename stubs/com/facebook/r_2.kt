// Stand-in for the Facebook SDK's R8-renamed FacebookSdk (the SDK is not served as a jar): the application
// context and app id, known once sdkInitialize ran; before that both throw, as the real SDK does.
package com.facebook

import android.content.Context
import android.content.pm.PackageManager

object r_2 {
    @Volatile private var applicationContext: Context? = null
    @Volatile private var applicationId: String? = null

    @JvmStatic
    fun sdkInitialize(context: Context) {
        val appContext = context.applicationContext
        applicationContext = appContext
        applicationId = appContext.packageManager
            .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.facebook.sdk.ApplicationId")
    }

    /** getApplicationContext. */
    @JvmStatic
    fun a(): Context = applicationContext ?: throw notInitialized()

    /** getApplicationId. */
    @JvmStatic
    fun b(): String {
        if (applicationContext == null) throw notInitialized()
        return applicationId ?: throw IllegalStateException(
            "A valid Facebook app id must be set in the AndroidManifest.xml or set by calling FacebookSdk.setApplicationId before initializing the sdk."
        )
    }

    private fun notInitialized() = IllegalStateException(
        "The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first."
    )
}
