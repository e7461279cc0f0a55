// Stand-in for the Facebook SDK's login (com.facebook:facebook-login, an Android-only AAR): LoginManager,
// LoginResult, AccessToken, FacebookCallback and FacebookException. Facebook login is not available here:
// a login started with logInWithReadPermissions is answered at once, on the registered callback, with an error.
package com.facebook.login

import android.app.Activity

class AccessToken(val token: String)

class LoginResult(val accessToken: AccessToken)

open class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<T> {
    fun onSuccess(result: T)
    fun onCancel()
    fun onError(error: FacebookException)
}

class LoginManager private constructor() {
    private val callbacks = HashMap<com.facebook.internal.i_2, FacebookCallback<LoginResult>>()

    fun registerCallback(callbackManager: com.facebook.internal.i_2, callback: FacebookCallback<LoginResult>) {
        callbacks[callbackManager] = callback
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        callbacks.values.toList().forEach { it.onError(FacebookException("Facebook login is not available")) }
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
