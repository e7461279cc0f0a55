// Stand-in for the Play Install Referrer library's listener (an AAR no registry serves as a jar).
package com.android.installreferrer.api

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)
    fun onInstallReferrerServiceDisconnected()
}
