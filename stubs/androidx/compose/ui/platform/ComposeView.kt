// Stands in for the Android part of androidx.compose.ui:ui (the desktop jar has none of it): AbstractComposeView
// and ComposeView. The content is composed, laid out and drawn by a served androidx.compose.ui.ImageComposeScene
// (Skia, offscreen); the view draws the rendered image in onDraw and hands its touch events to the scene as
// pointer events. Frames run on the main Looper whenever the scene has work (state changes, animations).
// [scene] is public so that tests can read scene.semanticsOwners and send pointer events.
package androidx.compose.ui.platform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo

/**
 * Unlike Android's AbstractComposeView, which is a ViewGroup hosting a child view that composes,
 * this is a plain View with no children, so layout inspection and focus see no view inside it.
 */
abstract class AbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** The scene composing this view's content while it is attached to a window, else null. */
    var scene: ImageComposeScene? = null
        private set

    private val handler = Handler(Looper.getMainLooper())
    private var applyObserver: ObserverHandle? = null
    private var frameScheduled = false
    private var lastFrameUptime = -1L
    private var framesAtSameTime = 0
    private var image: org.jetbrains.skia.Image? = null
    private var bitmap: Bitmap? = null
    private var bitmapStale = true
    private val frame = Runnable {
        frameScheduled = false
        doFrame()
    }

    @Composable
    abstract fun Content()

    /** Kept for the callers; the scene has a recomposer of its own. */
    fun setParentCompositionContext(parent: CompositionContext?) {
    }

    val hasComposition: Boolean get() = scene != null

    fun createComposition() {
        // Only attachment is checked, since setParentCompositionContext ignores its argument in
        // this stub; Android also lets a parent composition context, set beforehand, satisfy this
        // check.
        check(isAttachedToWindow) { "createComposition requires either a parent reference or the View to be attached to a window." }
        ensureComposition()
    }

    fun disposeComposition() {
        handler.removeCallbacks(frame)
        frameScheduled = false
        applyObserver?.dispose()
        applyObserver = null
        scene?.close()
        scene = null
        image?.close()
        image = null
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun ensureComposition() {
        if (scene != null) return
        val metrics = resources.displayMetrics
        val side = maxOf(metrics.widthPixels, metrics.heightPixels, width, height, 1)
        // A missing owner here falls back to the context, or else is not provided at all, where
        // Android's ComposeView throws when the view tree has no lifecycle owner.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: context as? LifecycleOwner
        val viewModelStoreOwner = findViewTreeViewModelStoreOwner() ?: context as? ViewModelStoreOwner
        val savedStateRegistryOwner = findViewTreeSavedStateRegistryOwner() ?: context as? SavedStateRegistryOwner
        val density = Density(metrics.density, resources.configuration.fontScale)
        scene = ImageComposeScene(side, side, density, Dispatchers.Main) {
            val locals = buildList {
                add(LocalContext provides context)
                add(LocalConfiguration provides resources.configuration)
                add(LocalView provides this@AbstractComposeView)
                lifecycleOwner?.let { add(LocalLifecycleOwner provides it) }
                viewModelStoreOwner?.let { add(LocalViewModelStoreOwner provides it) }
                savedStateRegistryOwner?.let { add(LocalSavedStateRegistryOwner provides it) }
            }
            CompositionLocalProvider(*locals.toTypedArray()) { Content() }
        }
        if (width > 0 && height > 0) scene!!.constraints = Constraints(maxWidth = width, maxHeight = height)
        applyObserver = Snapshot.registerApplyObserver { _, _ -> scheduleFrame() }
        scheduleFrame()
    }

    /** Runs a frame soon: at once, unless many already ran at this same clock time (an animation). */
    fun scheduleFrame() {
        if (frameScheduled || scene == null) return
        frameScheduled = true
        val now = SystemClock.uptimeMillis()
        val delay = if (now != lastFrameUptime || framesAtSameTime < FRAMES_WITHOUT_DELAY) 0L else FRAME_MS
        handler.postDelayed(frame, delay)
    }

    private fun doFrame() {
        val scene = scene ?: return
        val now = SystemClock.uptimeMillis()
        framesAtSameTime = if (now == lastFrameUptime) framesAtSameTime + 1 else 0
        lastFrameUptime = now
        val rendered = scene.render(now * 1_000_000L)
        if (rendered !== image) image?.close()
        image = rendered
        bitmapStale = true
        invalidate()
        if (scene.hasInvalidations()) scheduleFrame()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ensureComposition()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Every detach disposes the composition in this stub; on Android the view's
        // ViewCompositionStrategy decides whether a detach disposes it.
        disposeComposition()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val scene = scene
        if (scene == null || (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY &&
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Constraints.Infinity else MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) Constraints.Infinity else MeasureSpec.getSize(heightMeasureSpec)
        scene.constraints = Constraints(maxWidth = maxWidth, maxHeight = maxHeight)
        val size = scene.calculateContentSize()
        setMeasuredDimension(resolveSize(size.width, widthMeasureSpec), resolveSize(size.height, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val scene = scene ?: return
        if (w > 0 && h > 0) {
            scene.constraints = Constraints(maxWidth = w, maxHeight = h)
            scheduleFrame()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = image ?: return
        val w = minOf(width, image.width)
        val h = minOf(height, image.height)
        if (w <= 0 || h <= 0) return
        var bitmap = bitmap
        if (bitmap == null || bitmap.width != w || bitmap.height != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            this.bitmap = bitmap
            bitmapStale = true
        }
        if (bitmapStale) {
            // BGRA bytes in little-endian order read as ARGB ints, unpremultiplied as setPixels wants them
            val info = ImageInfo(w, h, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL)
            val skiaBitmap = org.jetbrains.skia.Bitmap.makeFromImage(image)
            val bytes = skiaBitmap.readPixels(info, w * 4, 0, 0)
            skiaBitmap.close()
            if (bytes != null) {
                val pixels = IntArray(w * h)
                ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(pixels)
                bitmap!!.setPixels(pixels, 0, w, 0, 0, w, h)
                bitmapStale = false
            }
        }
        canvas.drawBitmap(bitmap!!, 0f, 0f, null)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val scene = scene ?: return super.onTouchEvent(event)
        val type = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> PointerEventType.Press
            MotionEvent.ACTION_MOVE -> PointerEventType.Move
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> PointerEventType.Release
            else -> return false
        }
        // Only the first pointer's position is sent, with no pointer id, so a second finger's
        // press or release lands at the first finger's spot; Android Compose tracks each pointer
        // separately.
        scene.sendPointerEvent(
            eventType = type,
            position = Offset(event.x, event.y),
            timeMillis = event.eventTime,
            type = PointerType.Touch,
        )
        scheduleFrame()
        return true
    }

    private companion object {
        const val FRAME_MS = 16L
        const val FRAMES_WITHOUT_DELAY = 10
    }
}

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    fun setContent(content: @Composable () -> Unit) {
        this.content.value = content
        if (isAttachedToWindow) createComposition()
    }
}
