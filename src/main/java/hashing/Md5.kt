package hashing

import java.security.MessageDigest

/** The MD5 digest of the string's UTF-8 bytes as 32 lower-case hex digits (names a saved result by its URL). */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
