// Stand-in for Google's User Messaging Platform (com.google.android.ump.ConsentInformation,
// UserMessagingPlatform). No consent form is served here: the user's region needs no consent
// (status NOT_REQUIRED), so ads may be requested, as UMP answers for such users.
package com.google.android.ump

import android.content.Context

interface ConsentInformation {
    fun canRequestAds(): Boolean
}

object UserMessagingPlatform {
    private val consentInformation = object : ConsentInformation {
        override fun canRequestAds(): Boolean = true
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation
}
