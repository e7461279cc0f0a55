// Stands in for androidx.core:core-ktx (Android-only AAR): createBitmap.
@file:JvmName("BitmapKt")

package androidx.core.graphics

import android.graphics.Bitmap

inline fun createBitmap(width: Int, height: Int, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap =
    Bitmap.createBitmap(width, height, config)
