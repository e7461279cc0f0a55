// Stand-in for Firebase Authentication's internal reCAPTCHA Enterprise helper (what FirebaseAuth.j holds once the
// project's reCAPTCHA config was fetched): config is that config (a zzadt), fetchToken a token for an action. No
// reCAPTCHA service can be reached from this host, so a token fetch fails.
package com.google.firebase.auth.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.FirebaseException

class RecaptchaHelper(@JvmField val config: Any?) {
    fun fetchToken(phone: String?, forceRefresh: Boolean, action: RecaptchaAction): Task<String> =
        Tasks.forException(FirebaseException("reCAPTCHA is not available"))
}
