/*
 * Pairs a mask bitmap with a mask string, either of which may be null.
 */
package app.editor

import android.graphics.Bitmap
import com.bumptech.glide.f_2

data class Scanned(val maskBitmap: Bitmap?, val mask: String?) : f_2()
