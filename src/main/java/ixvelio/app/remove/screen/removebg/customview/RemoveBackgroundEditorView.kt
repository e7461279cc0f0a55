package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import editor.BrushMode
import ixvelio.app.remove.customview.MiniMapImageView
import java.util.Stack

/**
 * The cut-out editor's canvas: the photo drawn through its mask (the subject kept, the background
 * cleared), fitted and centred in the view. With a brush mode set, a stroke over it erases the mask
 * or paints it back; each finished stroke goes to [onMaskEdited]. The cut-out editor screen
 * (MelvoVanRemoveBackgroundMainEditorActivity) also keeps the strokes' masks on its undo stack (the
 * mask shown last), shows the photo without its mask while asked, and a magnifier while drawing.
 */
open class RemoveBackgroundEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs), jk.m_2 {
    var imageBitmap: Bitmap? = null
        private set
    var maskBitmap: Bitmap? = null
        private set
    private var brushMode: BrushMode? = null
    var onMaskEdited: ((Bitmap) -> Unit)? = null
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
    private val brushPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var last: Pair<Float, Float>? = null
    private var showOriginal = false
    private var brushChangeListener: (() -> Unit)? = null
    private var miniMap: MiniMapImageView? = null

    /** The stroke width on the screen, in pixels; 0: a twelfth of the mask's width. */
    var brushWidth = 0f

    /** The brush layer's stroke history, as the screen reads it (binding.brushImageView). */
    val binding = Binding(BrushImageView())

    class Binding(val brushImageView: Any)

    /** Shows [editing] through [mask] (a copy: strokes never draw into the caller's bitmap). */
    fun setBitmaps(editing: Bitmap?, mask: Bitmap?) {
        imageBitmap = editing
        maskBitmap = mask?.copy(Bitmap.Config.ARGB_8888, true)
        invalidate()
    }

    @Suppress("UNCHECKED_CAST")
    fun <U, R> setStacks(undo: Stack<U>, redo: Stack<R>) {
        (binding.brushImageView as BrushImageView).undoStrokes = undo as Stack<Any?>
        binding.brushImageView.redoHistory = redo as Stack<Any?>
    }

    /** Strokes were drawn since the first mask. */
    fun hasEdits(): Boolean = (binding.brushImageView as BrushImageView).undoStrokes.size > 1

    fun canUndo(): Boolean = hasEdits()

    /** The last stroke's mask goes to the redo history; the mask before it shows. */
    fun undo() {
        val strokes = binding.brushImageView as BrushImageView
        strokes.redoHistory.push(strokes.undoStrokes.pop())
        showStroke(strokes.undoStrokes.peek() as Bitmap)
    }

    fun redo() {
        val strokes = binding.brushImageView as BrushImageView
        strokes.undoStrokes.push(strokes.redoHistory.pop())
        showStroke(strokes.undoStrokes.peek() as Bitmap)
    }

    private fun showStroke(mask: Bitmap) {
        maskBitmap = mask.copy(Bitmap.Config.ARGB_8888, true)
        invalidate()
        brushChangeListener?.invoke()
    }

    /** Hands [onCommitted] the photo cut out through the refined mask, at the photo's size (null without a photo). */
    fun commitChanges(onCommitted: (Bitmap?) -> Any?) {
        val image = imageBitmap ?: run { onCommitted(null); return }
        val cutout = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(cutout)
        canvas.drawBitmap(image, 0f, 0f, null)
        maskBitmap?.let { canvas.drawBitmap(it, null, RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()), maskPaint) }
        onCommitted(cutout)
    }

    fun setOnBrushChangeListener(listener: () -> Unit) {
        brushChangeListener = listener
    }

    fun setMiniMapView(view: MiniMapImageView) {
        miniMap = view
    }

    fun showEditingBitmap() {
        showOriginal = true
        invalidate()
    }

    fun hideEditingBitmap() {
        showOriginal = false
        invalidate()
    }

    fun setCanvasSize(size: Int) {
        layoutParams = layoutParams?.apply { width = size; height = size }
    }

    fun setInitialImageBitmap(bitmap: Bitmap) {
        imageBitmap = bitmap
        invalidate()
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        maskBitmap = bitmap
        invalidate()
    }

    /** null: the view only shows the cut-out. */
    fun setBrushMode(mode: BrushMode?) {
        brushMode = mode
    }

    private fun frame(image: Bitmap): RectF {
        val scale = minOf(width / image.width.toFloat(), height / image.height.toFloat())
        val left = (width - image.width * scale) / 2
        val top = (height - image.height * scale) / 2
        return RectF(left, top, left + image.width * scale, top + image.height * scale)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val mode = brushMode ?: return false
        val mask = maskBitmap ?: return false
        val frame = imageBitmap?.let { frame(it) } ?: frame(mask)
        val x = (event.x - frame.left) * mask.width / frame.width()
        val y = (event.y - frame.top) * mask.height / frame.height()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!mask.isMutable) maskBitmap = mask.copy(Bitmap.Config.ARGB_8888, true)
                val strokes = binding.brushImageView as BrushImageView
                if (strokes.undoStrokes.isEmpty()) strokes.undoStrokes.push(maskBitmap!!.copy(Bitmap.Config.ARGB_8888, false))
                last = x to y
            }
            MotionEvent.ACTION_MOVE -> {
                brushPaint.xfermode = if (mode == BrushMode.ERASE) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null
                brushPaint.color = android.graphics.Color.WHITE
                brushPaint.strokeWidth = if (brushWidth > 0) brushWidth * mask.width / frame.width() else mask.width / 12f
                brushPaint.strokeCap = Paint.Cap.ROUND
                val (lx, ly) = last ?: (x to y)
                Canvas(maskBitmap!!).drawLine(lx, ly, x, y, brushPaint)
                last = x to y
                imageBitmap?.let { image ->
                    val size = (image.width / 4).coerceAtLeast(1)
                    val left = (x * image.width / mask.width - size / 2).toInt().coerceIn(0, (image.width - size).coerceAtLeast(0))
                    val top = (y * image.height / mask.height - size / 2).toInt().coerceIn(0, (image.height - size).coerceAtLeast(0))
                    miniMap?.showArea(Bitmap.createBitmap(image, left, top, size.coerceAtMost(image.width), size.coerceAtMost(image.height)))
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                last = null
                miniMap?.showArea(null)
                val strokes = binding.brushImageView as BrushImageView
                strokes.undoStrokes.push(maskBitmap!!.copy(Bitmap.Config.ARGB_8888, false))
                strokes.redoHistory.clear()
                brushChangeListener?.invoke()
                maskBitmap?.let { onMaskEdited?.invoke(it) }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val image = imageBitmap ?: return
        val dst = frame(image)
        val layer = canvas.saveLayer(dst, null)
        canvas.drawBitmap(image, null, dst, null)
        if (!showOriginal) maskBitmap?.let { canvas.drawBitmap(it, null, dst, maskPaint) }
        canvas.restoreToCount(layer)
    }
}
