package settings.ui

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Hears the end of the privacy options form shown from settings (SettingClickListener kind 2); a form that failed
 * is logged.
 */
class ConsentFormDismissListener : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            kx.c_2.a.d(null, formError.message)
        }
    }
}
