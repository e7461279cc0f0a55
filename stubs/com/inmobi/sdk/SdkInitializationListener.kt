// Stand-in for the InMobi SDK's SdkInitializationListener: told when the SDK's start ends (with its error, or null).
package com.inmobi.sdk

fun interface SdkInitializationListener {
    fun onInitializationComplete(error: Error?)
}
