package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import coil.Disposable
import coil.load
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import loader.BitmapLoader

/**
 * The main editor's canvas: the photo as edited (the preview, through the editor's filter when one
 * is set), and, while the compare button is held, the photo as it was opened over it.
 */
class EditorCanvasView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val previewView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    val originalView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        visibility = GONE
    }
    /** The found text or wires (remove_text / remove_wire), drawn over the photo while shown. */
    val maskView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        visibility = GONE
    }
    /** The blink played over the photo when a new one comes in (EditorBlinkAnimator); hidden until then. */
    val blinkAnimation = com.airbnb.lottie.LottieAnimationView(context).apply { visibility = GONE }
    /** The canvas's layers: the texts and stickers over the photo. */
    class Binding(val graphicView: EditorGraphicView)

    val binding = Binding(EditorGraphicView(context))
    /** The layers, under the name BitmapApplyAction reads the graphic view by. */
    val contentBinding: Binding get() = binding
    var graphicListener: CanvasListener? = null
        private set
    var previewUri: Uri? = null
        private set
    /** The filter the photo is shown through (LUT and adjustments), or null. */
    var gpuImageFilter: GPUImageFilter? = null
        private set
    private var loading: Disposable? = null

    init {
        addView(previewView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(maskView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(binding.graphicView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(originalView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(blinkAnimation, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    companion object {
        /** The photo blinks once (fades out and back in); the blink animation is hidden again after it. */
        @JvmStatic
        fun startBlink(canvasView: EditorCanvasView) {
            canvasView.previewView.animate().alpha(0.3f).setDuration(150L).withEndAction {
                canvasView.previewView.animate().alpha(1f).setDuration(150L).withEndAction {
                    canvasView.blinkAnimation.visibility = GONE
                }
            }
        }
    }

    /** Off: the texts and stickers over the photo take no touches. */
    fun setEditingEnabled(enabled: Boolean) {
        binding.graphicView.isEnabled = enabled
    }

    fun setGraphicListener(listener: CanvasListener) {
        graphicListener = listener
        binding.graphicView.selectionListener = listener as? StickerSelectionListener
    }

    fun setPreviewImage(uri: Uri?) {
        if (uri == previewUri) return
        previewUri = uri
        show()
    }

    /** Shows the photo through [filter] (null: as it is). */
    fun setGpuImageFilter(filter: GPUImageFilter?) {
        gpuImageFilter = filter
        show()
    }

    private fun show() {
        val uri = previewUri
        val filter = gpuImageFilter
        if (filter == null || uri == null) {
            loading = previewView.load(uri)
            return
        }
        loading?.dispose()
        val source = BitmapLoader.loadBitmap(context, uri) ?: return
        previewView.setImageBitmap(GPUImage(context).apply { setFilter(filter) }.getBitmapWithFilterApplied(source, true))
    }

    /** Shows [bitmap] as the photo (BitmapApplyAction's mode 0), in place of the one loading or shown. */
    fun setImage(bitmap: Bitmap) {
        loading?.dispose()
        previewView.setImageBitmap(bitmap)
    }

    fun setMaskVisible(visible: Boolean) {
        maskView.visibility = if (visible) VISIBLE else GONE
    }

    fun setMaskBitmap(mask: Bitmap?) {
        maskView.setImageBitmap(mask)
    }

    /** Shows the photo as it was opened over the edited one (loadOriginalImage hides it again after a while). */
    fun setOriginalImage(uri: Uri?) {
        originalView.load(uri)
        showOriginal(true)
    }

    /** Shows the photo as it was (compare held) or the edited one again. */
    fun showOriginal(show: Boolean) {
        originalView.visibility = if (show) VISIBLE else GONE
    }

    /** What is drawn over the photo (its texts and stickers), clear elsewhere, at the canvas's size. */
    fun getBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        binding.graphicView.draw(Canvas(bitmap))
        return bitmap
    }
}
