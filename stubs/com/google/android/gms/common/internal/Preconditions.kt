// Stand-in for Play services' Preconditions (play-services-basement, an AAR no registry serves as a jar).
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic
    fun checkNotEmpty(string: String?, errorMessage: Any): String {
        require(!string.isNullOrEmpty()) { errorMessage.toString() }
        return string
    }

    @JvmStatic
    fun checkNotEmpty(string: String?): String {
        require(!string.isNullOrEmpty()) { "Given String is empty or null" }
        return string
    }

    @JvmStatic
    fun <T> checkNotNull(reference: T?): T = reference ?: throw NullPointerException("null reference")
}
