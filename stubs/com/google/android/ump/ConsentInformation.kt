// Stand-in for Google's User Messaging Platform (com.google.android.ump.ConsentInformation,
// UserMessagingPlatform). The consent form can't be fetched here, so consent stays unknown and ads
// may not be requested on its account.
package com.google.android.ump

import android.content.Context

interface ConsentInformation {
    fun canRequestAds(): Boolean
}

object UserMessagingPlatform {
    private val consentInformation = object : ConsentInformation {
        override fun canRequestAds(): Boolean = false
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation
}
