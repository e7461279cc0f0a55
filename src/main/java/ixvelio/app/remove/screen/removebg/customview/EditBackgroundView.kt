package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The edit-background step's canvas: the background (a colour or a photo, at an opacity) under the
 * cut-out subject layer, both fitted to the cut-out's frame. A touch on either layer starts a change
 * that its listener hears.
 */
class EditBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Hears a touch start on a layer. */
    fun interface TransformListener {
        fun onTransformStart()
    }

    /** The subject layer: the cut-out. */
    class ObjectLayerView(context: Context) : RemoveBackgroundEditorView(context) {
        var listener: TransformListener? = null

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) listener?.onTransformStart()
            return true
        }
    }

    val objectLayerView = ObjectLayerView(context)
    var backgroundTransformListener: TransformListener? = null

    /** The view's parts as its binding names them: the layer image (the cut-out's layer, ClickActionListener kind 19). */
    class Binding(val layerImageView: ixvelio.app.remove.customview.layer.SnapLayerImageView)

    val binding = Binding(ixvelio.app.remove.customview.layer.SnapLayerImageView(context))

    private var backgroundColor: Int? = null
    private var backgroundPhoto: Bitmap? = null
    private var backgroundPhotoId: String? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    init {
        setWillNotDraw(false)
        addView(objectLayerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setInitialImageBitmap(bitmap: Bitmap) = objectLayerView.setInitialImageBitmap(bitmap)

    /** A colour ("#RRGGBB") background at [opacity] (0 to 1); null clears it. */
    fun setColorBackground(color: String?, opacity: Float) {
        backgroundColor = color?.let(Color::parseColor)
        backgroundPhoto = null
        backgroundPhotoId = null
        paint.alpha = (opacity * 255).toInt()
        invalidate()
    }

    /** The photo of [id] (its uri) as the background at [opacity]; it is read again only when [id] changes. */
    fun setPhotoBackground(id: String, opacity: Float) {
        if (id != backgroundPhotoId) {
            backgroundPhotoId = id
            // A stock background is on the server: read off the main thread, then drawn.
            if (id.startsWith("http")) Thread { openPhoto(context, id)?.use(BitmapFactory::decodeStream).let { post { if (backgroundPhotoId == id) { backgroundPhoto = it; invalidate() } } } }.start()
            else backgroundPhoto = openPhoto(context, id)?.use(BitmapFactory::decodeStream)
        }
        backgroundColor = null
        paint.alpha = (opacity * 255).toInt()
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) backgroundTransformListener?.onTransformStart()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = objectLayerView.imageBitmap ?: return
        val scale = minOf(width / image.width.toFloat(), height / image.height.toFloat())
        val left = (width - image.width * scale) / 2
        val top = (height - image.height * scale) / 2
        val frame = RectF(left, top, left + image.width * scale, top + image.height * scale)
        backgroundColor?.let { color ->
            val alpha = paint.alpha
            paint.color = color
            paint.alpha = alpha
            canvas.drawRect(frame, paint)
        }
        backgroundPhoto?.let { canvas.drawBitmap(it, null, frame, paint) }
    }
}

/** The photo of [id]: a stock background's address on the server, or a picked photo's uri. */
fun openPhoto(context: Context, id: String): java.io.InputStream? =
    if (id.startsWith("http")) runCatching { java.net.URL(id).openStream() }.getOrNull() else context.contentResolver.openInputStream(Uri.parse(id))
