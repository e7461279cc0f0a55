package layerviews

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import layerbase.LayerTransformable
import uw.EditorMenuItem
import kotlin.math.cos
import kotlin.math.sin

/**
 * A layer of the editor's canvas: it fills the canvas and places its [mainView] by the layer's
 * transform (centre as a fraction of the canvas, width in canvas pixels, scale and rotation).
 * Shadow and outline are drawn behind the main view from its bounds.
 */
abstract class LayerView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attrs, defStyle), LayerTransformable {

    abstract val mainView: View

    var menuItem: EditorMenuItem? = null

    private var info: LayerTransformInfo? = null
    private var shadow: LayerShadow = LayerShadow.None
    private var outline: LayerOutline = LayerOutline.None
    private val effectPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setWillNotDraw(false)
    }

    override val transformInfo: LayerTransformInfo?
        get() {
            val current = info ?: return null
            if (width == 0) return current
            // Read back from the view: a drag or pinch moves the main view, not the stored values.
            return current.copy(
                rotation = mainView.rotation,
                scaleX = mainView.scaleX,
                scaleY = mainView.scaleY,
                centerX = (mainView.x + mainView.width / 2f) / width,
                centerY = (mainView.y + mainView.height / 2f) / height
            )
        }

    override fun setTransform(info: LayerTransformInfo) {
        this.info = info
        applyTransform()
    }

    fun setShadow(shadow: LayerShadow) {
        this.shadow = shadow
        invalidate()
    }

    fun setOutline(outline: LayerOutline) {
        this.outline = outline
        invalidate()
    }

    /** The adjustments set on the layer (kept with it; the adjust menu reads them back). */
    var filters: List<*> = emptyList<Any>()
        private set

    fun setFilter(filters: List<*>) {
        this.filters = filters
        invalidate()
    }

    protected fun applyStyle(item: EditorMenuItem) {
        menuItem = item
        shadow = item.shadow
        outline = item.outline
        filters = item.filters
        visibility = if (item.isShow) View.VISIBLE else View.GONE
        isEnabled = !item.isLocked
        setTransform(item.transformInfo)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyTransform()
    }

    private fun applyTransform() {
        val info = info ?: return
        if (width == 0 || info.aspectWidth <= 0) return
        // Canvas pixels to view pixels: the canvas is as wide as this view.
        val factor = width.toFloat() / info.aspectWidth
        val params = mainView.layoutParams
        params.width = if (info.imageWidth > 0) (info.imageWidth * factor).toInt() else LayoutParams.WRAP_CONTENT
        params.height = if (info.imageHeight > 0) (info.imageHeight * factor).toInt() else LayoutParams.WRAP_CONTENT
        mainView.layoutParams = params
        mainView.rotation = info.rotation
        mainView.scaleX = info.scaleX
        mainView.scaleY = info.scaleY
        // Placed by its centre once it has been laid out at its new size.
        pendingPlace = true
        requestLayout()
    }

    private var pendingPlace = false
    private var placedWidth = -1
    private var placedHeight = -1

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val info = info ?: return
        // Again whenever the canvas or the main view's own size changed (a text re-measured, a picture loaded).
        if (!pendingPlace && !changed && mainView.width == placedWidth && mainView.height == placedHeight) return
        pendingPlace = false
        placedWidth = mainView.width
        placedHeight = mainView.height
        mainView.x = info.centerX * width - mainView.width / 2f
        mainView.y = info.centerY * height - mainView.height / 2f
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val w = mainView.width * mainView.scaleX
        val h = mainView.height * mainView.scaleY
        val cx = mainView.x + mainView.width / 2f
        val cy = mainView.y + mainView.height / 2f
        if (shadow != LayerShadow.None && shadow.intensity > 0) {
            // The shadow is the layer's box moved by distance towards direction.
            val radians = Math.toRadians(shadow.direction.toDouble())
            val dx = (cos(radians) * shadow.distance).toFloat()
            val dy = (sin(radians) * shadow.distance).toFloat()
            effectPaint.style = Paint.Style.FILL
            effectPaint.color = shadow.color
            effectPaint.alpha = shadow.intensity * 255 / 100
            effectPaint.maskFilter = if (shadow.blur > 0) BlurMaskFilter(shadow.blur.toFloat(), BlurMaskFilter.Blur.NORMAL) else null
            drawBox(canvas, cx + dx, cy + dy, w, h)
        }
        if (outline != LayerOutline.None && outline.size > 0) {
            effectPaint.style = Paint.Style.STROKE
            effectPaint.strokeWidth = outline.size.toFloat()
            effectPaint.color = outline.color
            effectPaint.maskFilter = if (outline.blur > 0) BlurMaskFilter(outline.blur.toFloat(), BlurMaskFilter.Blur.NORMAL) else null
            drawBox(canvas, cx, cy, w + outline.size, h + outline.size)
        }
        super.dispatchDraw(canvas)
    }

    private fun drawBox(canvas: Canvas, cx: Float, cy: Float, w: Float, h: Float) {
        canvas.save()
        canvas.rotate(mainView.rotation, cx, cy)
        canvas.drawRect(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f, effectPaint)
        canvas.restore()
    }
}
