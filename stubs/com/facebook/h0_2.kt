// Stand-in for the Facebook SDK's R8-renamed UserSettingsManager (the SDK is not served as a jar): c() is
// getAutoLogAppEventsEnabled, on as the SDK's default is.
package com.facebook

object h0_2 {
    @JvmStatic
    fun c(): Boolean = true
}
