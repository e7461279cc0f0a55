package com.ralnevan.insight.constants

/**
 * GAP: the app's obfuscated string table OeNL is not in the tree. Its strings are not known here, and
 * are not decoded or guessed: each member callers name is declared so that they compile, and reading it
 * fails, naming the missing table. Replace this file with the table when it is found.
 */
object OeNL {
    /** The intent extra / deep-link query key home reads a service's category id under. */
    val iRrPqVKmJu: String
        get() = throw IllegalStateException("OeNL.iRrPqVKmJu: the OeNL string table is missing from the tree")
}
