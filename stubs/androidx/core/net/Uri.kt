// Stands in for androidx.core:core-ktx (Android-only AAR): String.toUri.
@file:JvmName("UriKt")

package androidx.core.net

import android.net.Uri

inline fun String.toUri(): Uri = Uri.parse(this)

/** File.toUri: the file: Uri of the file. */
fun java.io.File.toUri(): Uri = Uri.fromFile(this)
