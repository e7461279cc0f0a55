// Stands in for androidx.core:core-ktx (Android-only AAR): String.toUri.
@file:JvmName("UriKt")

package androidx.core.net

import android.net.Uri

inline fun String.toUri(): Uri = Uri.parse(this)
