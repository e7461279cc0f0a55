// Stand-in for the reCAPTCHA Enterprise SDK (an AAR no registry serves as a jar): an action, and a client
// that runs one. No reCAPTCHA service can be reached from this host.
package com.google.android.recaptcha

import com.google.android.gms.tasks.Task

class RecaptchaAction(val action: String)

interface RecaptchaTasksClient {
    fun executeTask(action: RecaptchaAction): Task<String>
}
