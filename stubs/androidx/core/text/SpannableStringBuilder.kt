// Stands in for androidx.core:core-ktx (Android-only AAR): buildSpannedString.
@file:JvmName("SpannableStringBuilderKt")

package androidx.core.text

import android.text.SpannableStringBuilder
import android.text.SpannedString

inline fun buildSpannedString(builderAction: SpannableStringBuilder.() -> Unit): SpannedString {
    val builder = SpannableStringBuilder()
    builder.builderAction()
    return SpannedString(builder)
}
