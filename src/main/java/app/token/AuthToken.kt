package app.token

/** A token the server issued: tk the token, ea when it expires (epoch milliseconds). */
data class AuthToken(val tk: String, val ea: Long)
