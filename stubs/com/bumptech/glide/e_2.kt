// Stand-in for an R8-merged class of static helpers (merged under a Glide package name): m(context, dp) is
// dp in pixels of the context's display; i(photo, context, box) is a base64 PNG mask the photo's size,
// white inside the box and black elsewhere; p(fragment) is the fragment's NavController.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.Base64
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import java.io.ByteArrayOutputStream

object e_2 {
    @JvmStatic
    fun m(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun i(photo: Bitmap, context: Context, box: RectF): String {
        val mask = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mask)
        canvas.drawColor(Color.BLACK)
        canvas.drawRect(box, Paint().apply { color = Color.WHITE })
        val out = ByteArrayOutputStream()
        mask.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    @JvmStatic
    fun p(fragment: Fragment): NavController = fragment.findNavController()
}
