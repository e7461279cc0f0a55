package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The cut-out editor's canvas: the photo drawn through its mask (the subject kept, the background
 * cleared), fitted and centred in the view.
 */
open class RemoveBackgroundEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {
    var imageBitmap: Bitmap? = null
        private set
    var maskBitmap: Bitmap? = null
        private set
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }

    fun setInitialImageBitmap(bitmap: Bitmap) {
        imageBitmap = bitmap
        invalidate()
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        maskBitmap = bitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val image = imageBitmap ?: return
        val scale = minOf(width / image.width.toFloat(), height / image.height.toFloat())
        val left = (width - image.width * scale) / 2
        val top = (height - image.height * scale) / 2
        val dst = RectF(left, top, left + image.width * scale, top + image.height * scale)
        val layer = canvas.saveLayer(dst, null)
        canvas.drawBitmap(image, null, dst, null)
        maskBitmap?.let { canvas.drawBitmap(it, null, dst, maskPaint) }
        canvas.restoreToCount(layer)
    }
}
