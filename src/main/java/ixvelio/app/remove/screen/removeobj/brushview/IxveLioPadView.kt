package ixvelio.app.remove.screen.removeobj.brushview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import brush.BrushMode
import brush.BrushStroke
import brush.BrushStrokeRecorder
import brush.LineSegment
import brush.PointStamp
import editor.MessageQueue
import ixvelio.app.remove.customview.MiniMapImageView
import java.util.Stack

/**
 * The remove-object pad: the photo fitted into the view, with the strokes of the brush and the
 * lasso recorded (BrushStrokeRecorder) over it in red. Marks turn into a mask the size of the
 * photo (brushBitmap), undo / redo move whole strokes between the recorder's two stacks.
 */
class PadDrawingView(context: Context, private val pad: IxveLioPadView) : View(context) {
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(128, 255, 40, 40)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private var velvaVel = false
    private var autoAi = false

    /** The recorded strokes that mark or unmark (restore strokes left out), oldest first. */
    val paths: List<BrushStroke>?
        get() = pad.recorder.getDrawableStrokes().filterIsInstance<BrushStroke>()

    fun isVelvaVel() = velvaVel

    fun isAutoAi() = autoAi

    fun setVelvaVel(on: Boolean) {
        velvaVel = on
    }

    fun setAutoAi(on: Boolean) {
        autoAi = on
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = pad.image ?: return
        val bounds = pad.recorder.bounds
        canvas.drawBitmap(bitmap, null, bounds, null)
        canvas.save()
        canvas.clipRect(bounds)
        canvas.translate(bounds.left, bounds.top)
        drawStrokes(canvas, paths.orEmpty(), markPaint)
        // The marked objects found by auto AI, their boxes in the photo's pixels scaled to the view.
        markPaint.style = Paint.Style.FILL
        val objectScale = bounds.width() / bitmap.width
        for (found in pad.detectedObjects) {
            val box = found.box ?: continue
            if (found.requiredMaskId !in pad.getSelectedIds()) continue
            canvas.drawRect(box[0] * objectScale, box[1] * objectScale, box[2] * objectScale, box[3] * objectScale, markPaint)
        }
        canvas.restore()
    }

    /** Draws plus strokes with paint and clears under minus strokes (in bounds' coordinates). */
    private fun drawStrokes(canvas: Canvas, strokes: List<BrushStroke>, paint: Paint) {
        val minus = Paint(paint).apply { xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR) }
        val layer = canvas.saveLayer(null, null)
        for (stroke in strokes) {
            val p = if (stroke.mode == BrushMode.BRUSH_MINUS || stroke.mode == BrushMode.LASSO_MINUS) minus else paint
            if (stroke.mode == BrushMode.LASSO_PLUS || stroke.mode == BrushMode.LASSO_MINUS) {
                p.style = Paint.Style.FILL
                canvas.drawPath(Path(stroke.path).apply { close() }, p)
            } else {
                p.style = Paint.Style.STROKE
                p.strokeWidth = stroke.size
                for (segment in stroke.segments) when (segment) {
                    is LineSegment -> canvas.drawLine(segment.startX, segment.startY, segment.endX, segment.endY, p)
                    is PointStamp -> {
                        p.style = Paint.Style.FILL
                        canvas.drawCircle(segment.startX, segment.startY, segment.radius / 2, p)
                        p.style = Paint.Style.STROKE
                    }
                }
            }
        }
        canvas.restoreToCount(layer)
    }
}

class PadBinding(val drawingView: PadDrawingView)

class IxveLioPadView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val recorder = BrushStrokeRecorder()
    val binding = PadBinding(PadDrawingView(context, this))

    /** The recorder's stacks: strokes drawn (undo) and strokes undone (redo). */
    inner class History {
        val undoStack: Stack<*> get() = recorder.history
        val redoStack: Stack<*> get() = recorder.redoStack
    }

    val history = History()
    var image: Bitmap? = null
        private set
    @JvmField
    var listener: Function0<Any?>? = null
    var isInTutorial = false
    private var maskClickable = true
    private var miniMap: MiniMapImageView? = null
    private var onBrushChange: (() -> Unit)? = null
    private var toggleMaskSelect: ((Set<String>) -> Unit)? = null
    /** A mask's click (its id, and whether it is now selected), as TemplateSelectionLambda kind 6 forwards it. */
    var onMaskClick: ((String, Boolean) -> Unit)? = null
    private val selectedIds = LinkedHashSet<String>()
    private val selectedTypes = LinkedHashMap<String, String>()

    init {
        addView(binding.drawingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        recorder.listener = MessageQueue(this, 0)
    }

    /** The photo as first shown, for comparing with the result. */
    var originalImage: Bitmap? = null
        private set
    private var shownImage: Bitmap? = null

    fun setImageBitmap(bitmap: Bitmap?) {
        if (originalImage == null) originalImage = bitmap
        image = bitmap
        updateBounds()
        binding.drawingView.invalidate()
    }

    /** Shows the original photo instead of the current one while [show] (the compare button held). */
    fun showOriginal(show: Boolean) {
        if (show && shownImage == null) {
            shownImage = image
            image = originalImage
        } else if (!show && shownImage != null) {
            image = shownImage
            shownImage = null
        }
        binding.drawingView.invalidate()
    }

    /** Clears every stroke and selection (after a result replaced the photo). */
    fun resetPad() {
        recorder.history.clear()
        recorder.redoStack.clear()
        recorder.currentStroke = null
        selectedIds.clear()
        selectedTypes.clear()
        binding.drawingView.invalidate()
        onBrushChange?.invoke()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBounds()
    }

    /** The photo fitted into the view, centred: the recorder's strokes are relative to it. */
    private fun updateBounds() {
        val bitmap = image ?: return
        if (width == 0 || height == 0) return
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        recorder.bounds = RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (image == null || isInTutorial || !maskClickable) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                recorder.onTouchMove(event.x, event.y)
                showMiniMap(event.x, event.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                recorder.currentStroke = null
                recorder.lastPoint.set(0f, 0f)
                miniMap?.showArea(null)
                onBrushChange?.invoke()
            }
        }
        return true
    }

    private fun showMiniMap(x: Float, y: Float) {
        val bitmap = image ?: return
        val bounds = recorder.bounds
        val scale = bitmap.width / bounds.width()
        val half = (bitmap.width / 8).coerceAtLeast(1)
        val cx = ((x - bounds.left) * scale).toInt().coerceIn(0, bitmap.width - 1)
        val cy = ((y - bounds.top) * scale).toInt().coerceIn(0, bitmap.height - 1)
        val left = (cx - half).coerceIn(0, (bitmap.width - 2 * half).coerceAtLeast(0))
        val top = (cy - half).coerceIn(0, (bitmap.height - 2 * half).coerceAtLeast(0))
        miniMap?.showArea(Bitmap.createBitmap(bitmap, left, top, minOf(2 * half, bitmap.width - left), minOf(2 * half, bitmap.height - top)))
    }

    /** Auto AI shows the detected objects to tap; the brush tools draw. */
    fun setToolType(tool: editor.ToolType) {
        binding.drawingView.setAutoAi(tool == editor.ToolType.AUTO)
    }

    /** Off: touches on the pad neither draw nor (un)mark objects. */
    fun setMaskClickable(clickable: Boolean) {
        maskClickable = clickable
    }

    fun setMiniMapView(view: MiniMapImageView) {
        miniMap = view
        view.visibility = GONE
    }

    fun setOnBrushChange(listener: () -> Unit) {
        onBrushChange = listener
    }

    fun setToggleMaskSelect(listener: (Set<String>) -> Unit) {
        toggleMaskSelect = listener
    }

    /** Marks or unmarks a detected object (auto AI) by its mask id. */
    fun selectObject(maskId: String, objectType: String, selected: Boolean, report: Boolean = true) {
        if (selected) {
            selectedIds += maskId
            selectedTypes[maskId] = objectType
        } else {
            selectedIds -= maskId
            selectedTypes -= maskId
        }
        if (report) toggleMaskSelect?.invoke(selectedIds.toSet())
    }

    /** The objects auto AI found (the super-erase walkthrough's scan), drawn where marked. */
    var detectedObjects: List<ixvelio.app.remove.network.model.DetectObjectModel> = emptyList()
        private set

    /** Shows the objects found on the photo. */
    fun g(objects: List<ixvelio.app.remove.network.model.DetectObjectModel>) {
        detectedObjects = objects
        binding.drawingView.invalidate()
    }

    /** Marks (or unmarks) the found objects of [ids]. */
    fun f(ids: List<String>, selected: Boolean) {
        ids.forEach { id -> selectObject(id, detectedObjects.firstOrNull { it.requiredMaskId == id }?.type.orEmpty(), selected, false) }
        binding.drawingView.invalidate()
    }

    fun getSelectedIds(): List<String> = selectedIds.toList()

    fun getSelectedObjectTypes(): List<String> = selectedIds.mapNotNull { selectedTypes[it] }

    fun switchBrush() {
        val drawing = binding.drawingView
        drawing.setVelvaVel(!drawing.isVelvaVel())
        onBrushChange?.invoke()
    }

    fun updateBrushSize(size: Int) {
        recorder.strokeSize = size.toFloat()
    }

    fun updateBrushType(mode: BrushMode) {
        recorder.brushMode = mode
    }

    fun onUndo() {
        if (recorder.history.isEmpty()) return
        recorder.redoStack.push(recorder.history.pop())
        recorder.currentStroke = null
        binding.drawingView.invalidate()
    }

    fun onRedo() {
        if (recorder.redoStack.isEmpty()) return
        recorder.history.push(recorder.redoStack.pop())
        binding.drawingView.invalidate()
    }

    /** The marked area as a mask the size of the photo (white marked, black not), null with no marks. */
    val brushBitmap: Bitmap?
        get() = maskOf(binding.drawingView.paths.orEmpty())

    /** The restore strokes as a mask the size of the photo, null with none. */
    fun getRestoreMaskBitmap(): Bitmap? = maskOf(recorder.getRestoreStrokes().filterIsInstance<BrushStroke>())

    /** Each photo pixel is white where the last stroke covering it marks, black elsewhere. */
    private fun maskOf(strokes: List<BrushStroke>): Bitmap? {
        val bitmap = image ?: return null
        if (strokes.none { it.mode != BrushMode.BRUSH_MINUS && it.mode != BrushMode.LASSO_MINUS }) return null
        val w = bitmap.width
        val h = bitmap.height
        val scale = recorder.bounds.width() / w
        val pixels = IntArray(w * h) { Color.BLACK }
        for (i in pixels.indices) {
            val x = (i % w + 0.5f) * scale
            val y = (i / w + 0.5f) * scale
            for (stroke in strokes) if (covers(stroke, x, y)) {
                pixels[i] = if (stroke.mode == BrushMode.BRUSH_MINUS || stroke.mode == BrushMode.LASSO_MINUS) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /** Whether the point (in the recorder's coordinates) is under the stroke: in a lasso, or near a dab or line. */
    private fun covers(stroke: BrushStroke, x: Float, y: Float): Boolean {
        if (stroke.mode == BrushMode.LASSO_PLUS || stroke.mode == BrushMode.LASSO_MINUS) {
            val points = stroke.points
            var inside = false
            for (k in points.indices) {
                val a = points[k]
                val b = points[(k + points.size - 1) % points.size]
                if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x) inside = !inside
            }
            return inside
        }
        val half = stroke.size / 2
        return stroke.segments.any { segment ->
            when (segment) {
                is PointStamp -> Math.hypot((x - segment.startX).toDouble(), (y - segment.startY).toDouble()) <= segment.radius / 2
                is LineSegment -> {
                    val dx = segment.endX - segment.startX
                    val dy = segment.endY - segment.startY
                    val t = (((x - segment.startX) * dx + (y - segment.startY) * dy) / (dx * dx + dy * dy).coerceAtLeast(1e-6f)).coerceIn(0f, 1f)
                    Math.hypot((x - segment.startX - t * dx).toDouble(), (y - segment.startY - t * dy).toDouble()) <= half
                }
                else -> false
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
