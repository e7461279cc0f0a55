package ixvelio.app.remove.screen.crop

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect

/**
 * The crop screen's image work (the app's missing class, written from its caller: CallbackDispatcher kind 25 applies
 * a tool's request, then reads the result and its crop window): the source photo turned by the request's rotation
 * and mirrored when flipped; the window is the largest centred one of the tool's ratio (the ratios the screen
 * sets), else the whole photo. Without a source photo there is no result.
 */
class CropEngine {
    var source: Bitmap? = null

    private var request: CropRequest? = null

    fun applyRequest(request: CropRequest) {
        this.request = request
    }

    fun resultBitmap(): Bitmap? {
        val source = source ?: return null
        val request = request ?: return source
        val matrix = Matrix()
        matrix.postRotate(request.rotation.toFloat())
        if (request.isFlipped) matrix.postScale(-1f, 1f)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    fun cropRect(): Rect? {
        val bitmap = resultBitmap() ?: return null
        val (ratioX, ratioY) = when (val tool = request?.tool) {
            is RatioCrop -> tool.ratioX to tool.ratioY
            SquareCrop -> 1 to 1
            PortraitCrop -> 4 to 5
            StoryCrop -> 9 to 16
            else -> return Rect(0, 0, bitmap.width, bitmap.height)
        }
        val width = minOf(bitmap.width, bitmap.height * ratioX / ratioY)
        val height = width * ratioY / ratioX
        val left = (bitmap.width - width) / 2
        val top = (bitmap.height - height) / 2
        return Rect(left, top, left + width, top + height)
    }
}
