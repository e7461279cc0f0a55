package collage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import app.editor.FilterState
import app.editor.collector.CollageItem
import extensions.lifecycleScope
import image.ImageLoader
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

/**
 * One cell of the collage canvas (PhotoCollageCanvasView): the photo of its [data], centre-cropped into the
 * cell, inset by the border, with rounded corners, turned and flipped by its [transform] and coloured by its
 * filter and adjustment. A tap selects it; dragging an unselected cell swaps it with the one it is dropped on;
 * dragging the selected cell pans its photo.
 */
class CollageItemView(context: Context) : ImageView(context) {

    interface OnSwapListener {
        fun onSwapStart(view: CollageItemView, pointX: Float, pointY: Float)
        fun onSwap(dx: Float, dy: Float)
        fun onSwapEnd()
    }

    /** The cell's id (its data's); View's own int id is left alone. */
    @get:JvmName("getItemId")
    val id: String get() = data?.id ?: ""

    var borderSize = 0f
        set(value) {
            field = value
            invalidate()
        }

    var cornerRadius = 0f
        set(value) {
            field = value
            invalidate()
        }

    var data: CollageItemData? = null
        set(value) {
            val photoChanged = field?.uri != value?.uri
            field = value
            layoutSize(parentWidth, parentHeight)
            if (photoChanged) loadPhoto()
        }

    var transform: CollageItem? = null
        set(value) {
            val photoChanged = field?.uri != value?.uri
            val coloursChanged = field?.filterState != value?.filterState || field?.adjustState != value?.adjustState
            field = value
            if (photoChanged) loadPhoto() else invalidate()
            if (coloursChanged) lifecycleScope.launch { renderAdjustment(filterState, adjustState) }
        }

    var filterState: FilterState? = null
    var adjustState: AdjustState? = null

    /** The photo being loaded, and an adjustment being rendered. */
    var loadingJob: Job? = null
    var pendingJob: Job? = null

    /** The cell's bounds on the canvas, and the part the photo fills (inside the border). */
    val rectF = RectF()
    val contentRectF: RectF
        get() = RectF(rectF).apply { inset(borderPx(), borderPx()) }

    /** The border and the corner radius are in 500ths of the canvas's width, so a saved copy keeps their look. */
    private fun borderPx() = borderSize * parentWidth / UNITS

    private fun radiusPx() = cornerRadius * parentWidth / UNITS

    /** How far the last alignGuide moved the cell (none: cells keep the guide's bounds). */
    var dx = 0f
        private set
    var dy = 0f
        private set

    private var parentWidth = 0
    private var parentHeight = 0
    private var photo: Bitmap? = null
    private var panX = 0f
    private var panY = 0f
    private var colorFilter: ColorMatrixColorFilter? = null
    private var touchable = false
    private var swapListener: OnSwapListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val clip = Path()

    fun setOnClick(block: () -> Unit) {
        setOnClickListener { block() }
    }

    fun setOnSwapListener(listener: OnSwapListener) {
        swapListener = listener
    }

    fun setTouchable(touchable: Boolean) {
        this.touchable = touchable
    }

    fun extractData(): CollageItemData? = data

    /** Places the cell on a canvas of [width] x [height] by its data's fractions. */
    fun layoutSize(width: Int, height: Int) {
        parentWidth = width
        parentHeight = height
        val cell = data ?: return
        rectF.set(cell.left * width, cell.top * height, cell.right * width, cell.bottom * height)
        place()
    }

    fun resize(l: Float, t: Float, r: Float, b: Float) {
        rectF.set(l, t, r, b)
        place()
    }

    /** Whether the guide's new bounds snap the cell elsewhere (they never do here: the cell takes them). */
    fun alignGuide(l: Float, t: Float, r: Float, b: Float): Boolean {
        dx = 0f
        dy = 0f
        return false
    }

    /** Pans the photo inside the cell. */
    fun drag(dx: Float, dy: Float) {
        panX += dx
        panY += dy
        invalidate()
    }

    private fun place() {
        val params = (layoutParams as? FrameLayout.LayoutParams) ?: FrameLayout.LayoutParams(0, 0)
        params.width = rectF.width().toInt()
        params.height = rectF.height().toInt()
        params.leftMargin = rectF.left.toInt()
        params.topMargin = rectF.top.toInt()
        layoutParams = params
        // Placed in the canvas's own layout pass (its size changed): measured now, as the canvas lays it out next.
        if (isInLayout) measure(MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY))
        translationX = 0f
        translationY = 0f
        invalidate()
    }

    private fun loadPhoto() {
        val uri = transform?.uri ?: data?.uri ?: return
        loadingJob?.cancel()
        loadingJob = lifecycleScope.launch {
            photo = ImageLoader.load(context, uri)
            panX = 0f
            panY = 0f
            loadingJob = null
            invalidate()
        }
    }

    /** Colours the photo (its own filter and adjustment, else the collage's) by the adjustment's values (brightness, contrast, saturation, from -100 to 100) and the filter's strength. */
    suspend fun renderAdjustment(collageFilter: FilterState?, collageAdjust: AdjustState?) {
        // The photo's own filter and adjustment (its menu's panels) before the collage's.
        val filterState = transform?.filterState ?: collageFilter
        val adjustState = transform?.adjustState ?: collageAdjust
        val matrix = ColorMatrix()
        val values = adjustState?.adjustValues.orEmpty()
        values["saturation"]?.let { matrix.postConcat(ColorMatrix().apply { setSaturation(1f + it / 100f) }) }
        values["contrast"]?.let { c ->
            val scale = 1f + c / 100f
            val shift = 128f * (1f - scale)
            matrix.postConcat(ColorMatrix(floatArrayOf(scale, 0f, 0f, 0f, shift, 0f, scale, 0f, 0f, shift, 0f, 0f, scale, 0f, shift, 0f, 0f, 0f, 1f, 0f)))
        }
        values["brightness"]?.let { b ->
            val shift = b * 1.28f
            matrix.postConcat(ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, shift, 0f, 1f, 0f, 0f, shift, 0f, 0f, 1f, 0f, shift, 0f, 0f, 0f, 1f, 0f)))
        }
        if (filterState?.filterItem != null) {
            // A filter tones the photo warm in proportion to its strength (0..100).
            val k = filterState.filterValue / 100f
            matrix.postConcat(ColorMatrix(floatArrayOf(1f + 0.1f * k, 0f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f - 0.2f * k, 0f, 0f, 0f, 0f, 0f, 1f, 0f)))
        }
        colorFilter = if (filterState == null && adjustState == null) null else ColorMatrixColorFilter(matrix)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat()).apply { inset(borderPx(), borderPx()) }
        drawPhoto(canvas, bounds)
    }

    /** Draws the cell onto a snapshot [canvas] whose size is the canvas's times [scale]. */
    fun drawTo(canvas: Canvas, scale: Float) {
        val bounds = contentRectF.let { RectF(it.left * scale, it.top * scale, it.right * scale, it.bottom * scale) }
        drawPhoto(canvas, bounds, scale)
    }

    private fun drawPhoto(canvas: Canvas, bounds: RectF, scale: Float = 1f) {
        val bitmap = photo ?: return
        if (bounds.width() <= 0 || bounds.height() <= 0) return
        clip.reset()
        clip.addRoundRect(bounds, radiusPx() * scale, radiusPx() * scale, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        val item = transform
        val turned = ((item?.rotation ?: 0f) / 90f).toInt() % 2 != 0
        val w = if (turned) bitmap.height else bitmap.width
        val h = if (turned) bitmap.width else bitmap.height
        val fit = max(bounds.width() / w, bounds.height() / h)
        val m = Matrix()
        m.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
        m.postScale(if (item?.isFlippedHorizontal == true) -1f else 1f, if (item?.isFlippedVertical == true) -1f else 1f)
        m.postRotate(item?.rotation ?: 0f)
        m.postScale(fit, fit)
        m.postTranslate(bounds.centerX() + panX * scale, bounds.centerY() + panY * scale)
        paint.colorFilter = colorFilter
        canvas.drawBitmap(bitmap, m, paint)
        canvas.restore()
    }

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var swapping = false
    private var moved = false

    private companion object {
        const val UNITS = 500f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX; downY = event.rawY; lastX = downX; lastY = downY
                swapping = false; moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (!moved && (abs(event.rawX - downX) > slop || abs(event.rawY - downY) > slop)) {
                    moved = true
                    if (!touchable) {
                        swapping = true
                        swapListener?.onSwapStart(this, event.x, event.y)
                    }
                }
                if (moved) {
                    val ddx = event.rawX - lastX
                    val ddy = event.rawY - lastY
                    if (swapping) swapListener?.onSwap(ddx, ddy) else drag(ddx, ddy)
                }
                lastX = event.rawX; lastY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (swapping) swapListener?.onSwapEnd() else if (!moved && event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }
}
