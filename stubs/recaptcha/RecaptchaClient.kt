// Stand-in for two of Firebase Authentication's internal continuations (R8 merged them under recaptcha, by kind)
// that follow a reCAPTCHA-guarded call (app.home2.WorkDbUtils.fetchRecaptchaToken): when the call failed because the
// server asks for a (fresh) reCAPTCHA token, a token is fetched and the call runs again through [fallback]; any other
// outcome is handed on. Kind 11 follows a call made with a token (refetches through [client]); kind 10 a call made
// without one (fetches through the auth instance's helper, which is there only once reCAPTCHA config was fetched).
package recaptcha

import authflow.RecaptchaFallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.RecaptchaHelper

class RecaptchaClient private constructor(
    private val phone: String,
    private val client: RecaptchaHelper?,
    private val auth: FirebaseAuth?,
    private val action: RecaptchaAction,
    private val fallback: RecaptchaFallback,
    private val kind: Int,
) : Continuation<Any?, Task<Any?>> {
    constructor(phone: String, client: RecaptchaHelper, action: RecaptchaAction, fallback: RecaptchaFallback, kind: Int) :
        this(phone, client, null, action, fallback, kind)

    constructor(action: RecaptchaAction, auth: FirebaseAuth, phone: String, fallback: RecaptchaFallback, kind: Int) :
        this(phone, null, auth, action, fallback, kind)

    override fun then(task: Task<Any?>): Task<Any?> {
        if (task.isSuccessful) return task
        val message = task.exception?.message ?: return task
        if (!message.contains("RECAPTCHA")) return task
        val helper = if (kind == 11) client else auth?.let { synchronized(it) { it.j } }
        if (helper == null) return task
        return helper.fetchToken(phone, kind == 11, action).continueWithTask(fallback)
    }
}
