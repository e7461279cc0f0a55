// Stand-in for Google's User Messaging Platform consent form (com.google.android.ump.ConsentForm, FormError).
// No form can be fetched here: showing one reports a FormError to the dismiss listener.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String)
