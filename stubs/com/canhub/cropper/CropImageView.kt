// Stand-in for CanHub's Android-Image-Cropper CropImageView (com.canhub.cropper, an Android-only AAR):
// shows an image with a crop window over it. The window starts on the whole image; a fixed aspect
// ratio makes it the largest centred window of that ratio. cropRect is the window in the image's pixels,
// croppedImage the part inside it; the image turns by quarter turns and flips left to right.
package com.canhub.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.concurrent.Executors
import android.os.Handler
import android.os.Looper

class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var bitmap: Bitmap? = null
    private var window: Rect? = null
    private var aspectRatio: Pair<Int, Int>? = null
    private val framePaint = Paint().apply { style = Paint.Style.STROKE; color = Color.WHITE; strokeWidth = 4f }
    private val shadePaint = Paint().apply { color = 0x88000000.toInt() }

    init {
        setWillNotDraw(false)
    }

    /** The crop window in the image's pixels, or null before an image is loaded. */
    val cropRect: Rect?
        get() = window?.let(::Rect)

    /** Loads the image of [uri] off the main thread, then shows it with the window on all of it. */
    fun setImageUriAsync(uri: Uri?) {
        if (uri == null) return
        loader.execute {
            val decoded = context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
            Handler(Looper.getMainLooper()).post { decoded?.let(::setImageBitmap) }
        }
    }

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        loaded = bitmap
        resetWindow()
    }

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        aspectRatio = aspectRatioX to aspectRatioY
        resetWindow()
    }

    /** The image as loaded, before any rotation or flip (what resetCropRect goes back to). */
    private var loaded: Bitmap? = null

    /** The whole image's rectangle in its pixels, or null before an image is loaded. */
    val wholeImageRect: Rect?
        get() = bitmap?.let { Rect(0, 0, it.width, it.height) }

    /** Back to the image as loaded (no rotation, no flip) with the window on all of it. */
    fun resetCropRect() {
        bitmap = loaded ?: return
        rotatedDegrees = 0
        isFlippedHorizontally = false
        resetWindow()
    }

    /** Without a fixed ratio the window is free (the only form callers use). */
    fun setFixedAspectRatio(fixed: Boolean) {
        if (!fixed) clearAspectRatio()
    }

    fun clearAspectRatio() {
        aspectRatio = null
        resetWindow()
    }

    /** The rotation applied to the loaded image, in degrees (0 to 270). */
    var rotatedDegrees: Int = 0
        private set

    var isFlippedHorizontally: Boolean = false
        private set

    /** Turns the image by [degrees] (a multiple of 90); the window starts again on it. */
    fun rotateImage(degrees: Int) {
        val image = bitmap ?: return
        if (degrees % 360 == 0) return
        bitmap = Bitmap.createBitmap(image, 0, 0, image.width, image.height, android.graphics.Matrix().apply { postRotate(degrees.toFloat()) }, true)
        rotatedDegrees = ((rotatedDegrees + degrees) % 360 + 360) % 360
        resetWindow()
    }

    /** Mirrors the image left to right. */
    fun flipImageHorizontally() {
        val image = bitmap ?: return
        bitmap = Bitmap.createBitmap(image, 0, 0, image.width, image.height, android.graphics.Matrix().apply { postScale(-1f, 1f) }, true)
        isFlippedHorizontally = !isFlippedHorizontally
        invalidate()
    }

    /** The part of the image inside the window, or null before an image is loaded. */
    val croppedImage: Bitmap?
        get() {
            val image = bitmap ?: return null
            val crop = window ?: return null
            return Bitmap.createBitmap(image, crop.left, crop.top, crop.width(), crop.height())
        }

    private fun resetWindow() {
        val image = bitmap ?: return
        val (x, y) = aspectRatio ?: (image.width to image.height)
        val scale = minOf(image.width / x.toFloat(), image.height / y.toFloat())
        val w = (x * scale).toInt()
        val h = (y * scale).toInt()
        val left = (image.width - w) / 2
        val top = (image.height - h) / 2
        window = Rect(left, top, left + w, top + h)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = bitmap ?: return
        val crop = window ?: return
        val scale = minOf(width / image.width.toFloat(), height / image.height.toFloat())
        val left = (width - image.width * scale) / 2
        val top = (height - image.height * scale) / 2
        val dst = RectF(left, top, left + image.width * scale, top + image.height * scale)
        canvas.drawBitmap(image, null, dst, null)
        val frame = RectF(left + crop.left * scale, top + crop.top * scale, left + crop.right * scale, top + crop.bottom * scale)
        canvas.drawRect(dst.left, dst.top, dst.right, frame.top, shadePaint)
        canvas.drawRect(dst.left, frame.bottom, dst.right, dst.bottom, shadePaint)
        canvas.drawRect(dst.left, frame.top, frame.left, frame.bottom, shadePaint)
        canvas.drawRect(frame.right, frame.top, dst.right, frame.bottom, shadePaint)
        canvas.drawRect(frame, framePaint)
    }

    private companion object {
        val loader = Executors.newSingleThreadExecutor { r -> Thread(r, "crop-image-loader").apply { isDaemon = true } }
    }
}
