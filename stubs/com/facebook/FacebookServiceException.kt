// Stand-ins for the Facebook SDK's errors under their com.facebook names: FacebookException (the login stand-in's),
// FacebookServiceException, an error answered by Facebook's server with its request error (a): d its type, a() its
// message, b its code. Facebook's server is not reached here, so no such answer comes.
package com.facebook

typealias FacebookException = com.facebook.login.FacebookException

class FacebookServiceException(@JvmField val a: FacebookRequestError, message: String?) : FacebookException(message)

class FacebookRequestError(@JvmField val b: Int, @JvmField val d: String?, private val message: String?) {
    fun a(): String? = message
}
