// Stand-in for Google's User Messaging Platform (com.google.android.ump.ConsentInformation,
// UserMessagingPlatform). No consent form is served here: the user's region needs no consent
// (status NOT_REQUIRED), so ads may be requested, as UMP answers for such users.
package com.google.android.ump

import android.app.Activity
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

    /** The privacy options form can't be loaded here: the listener hears the load error (code 1, internal). */
    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(FormError(1, "Privacy options form is not available"))
    }
}
