// Stand-ins for the Facebook SDK's login method handlers (com.facebook.login): the custom tab and native app login
// steps of a LoginClient's request (LoginClient.Request). m(request, values) takes the values a login step returned,
// z(...) / E(...) end the step with its values or its error (DispatchRunnable kinds 6 and 7). Facebook login is not
// available here (LoginManager answers every login with an error), so no login step is ever run.
package com.facebook.login

import android.os.Bundle

class LoginClient {
    class Request
}

open class CustomTabLoginMethodHandler {
    open fun m(request: LoginClient.Request, values: Bundle?) {}

    open fun z(request: LoginClient.Request, values: Bundle?, error: FacebookException?) {}
}

open class NativeAppLoginMethodHandler {
    open fun m(request: LoginClient.Request, values: Bundle?) {}

    open fun E(request: LoginClient.Request, values: Bundle?) {}

    open fun z(request: LoginClient.Request, errorType: String?, errorMessage: String?, errorCode: String?) {}
}

/** The login's logger (R8-renamed t_2): b, the app events logger its events go through (l(values, name) logs one). */
class t_2 {
    @JvmField val b = Logger()

    class Logger {
        /** Events go nowhere: Facebook's server is not reached here. */
        fun l(values: Bundle?, eventName: String) {}
    }
}
