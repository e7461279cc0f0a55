package com.ralnevan.insight.constants

/**
 * The app's obfuscated string table OeNL, which the tree doesn't hold. Its strings are not decoded or
 * guessed: each member callers name carries its own name as its value, an opaque key that writer and
 * reader share.
 */
object OeNL {
    /** The intent extra / deep-link query key that home reads a service's category id under. */
    const val iRrPqVKmJu = "iRrPqVKmJu"

    /** The analytics event the share dialog logs when it opens. */
    const val WojlYrT = "WojlYrT"
}
