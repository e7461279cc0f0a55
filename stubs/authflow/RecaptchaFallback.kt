// Stand-in for Firebase Authentication's internal continuation (R8-renamed into authflow) that runs a reCAPTCHA-
// guarded call (app.home2.WorkDbUtils, Firebase's RecaptchaCallWrapper) with the token a fetch gave, or with
// "NO_RECAPTCHA" when the fetch failed.
package authflow

import app.home2.WorkDbUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class RecaptchaFallback(private val call: WorkDbUtils) : Continuation<Any?, Task<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Task<Any?> =
        if (!task.isSuccessful) call.execute("NO_RECAPTCHA") as Task<Any?>
        else call.execute(task.result as String) as Task<Any?>
}
