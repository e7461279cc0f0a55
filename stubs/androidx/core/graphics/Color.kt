// Stands in for androidx.core:core-ktx (Android-only AAR): String.toColorInt.
@file:JvmName("ColorKt")

package androidx.core.graphics

import android.graphics.Color

/** "#RRGGBB", "#AARRGGBB" or a color name, as Color.parseColor reads it. */
inline fun String.toColorInt(): Int = Color.parseColor(this)
