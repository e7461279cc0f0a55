/*
 * Draws a bitmap onto a canvas through one matrix built from the layer's scale, rotation and
 * centre, with the centre given as fractions of the canvas size.
 */
package ix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import app.geometry.fitSize
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

/** Draws a layer's bitmap on a canvas as its [NorviTraLayerTransformInfo] places it (fitted, then scaled, rotated, moved). */
object ImageLayerDrawer {
    fun draw(bitmap: Bitmap, canvas: Canvas, info: NorviTraLayerTransformInfo) {
        val fit = fitSize(bitmap.width.toFloat() / bitmap.height, canvas.width, canvas.height)
        // Maps bitmap pixels to the fitted width, then applies the layer's own scale: a 1000 px
        // wide bitmap fitted to 500 px at scale 2 gives 1.0.
        val scale = fit.width.toFloat() / bitmap.width * info.scale
        val matrix = Matrix().apply {
            // Moving the bitmap's centre to the origin first makes the scale and rotation pivot
            // around that centre.
            postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
            postScale(scale, scale)
            postRotate(info.rotation)
            postTranslate(canvas.width * info.centerX, canvas.height * info.centerY)
        }
        canvas.drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
    }
}
