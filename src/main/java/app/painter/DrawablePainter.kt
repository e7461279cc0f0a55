/*
 * Adapts an Android Drawable to a Compose Painter. The drawable's intrinsic size becomes the
 * painter's size, and alpha, color filter and layout direction are applied directly to the
 * drawable. When the painter is remembered, it attaches a Drawable.Callback and starts any
 * Animatable; it stops it and detaches again when forgotten or abandoned. The callback bumps a
 * state counter that onDraw reads, so each drawable invalidation triggers a Compose redraw.
 * Scheduled animation frames run on the main looper.
 */
package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import composebridge.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import composebridge.drawThroughAndroid
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(
    private val drawable: Drawable,
) : Painter(), RememberObserver {
    /**
     * Only its change matters. Every invalidateDrawable increments it, and onDraw reads it to
     * subscribe to those changes.
     */
    private val invalidateTick = mutableStateOf(0)
    /**
     * A negative intrinsic dimension, such as Drawable's -1 for "no intrinsic size", makes the
     * size Unspecified.
     */
    private val drawSize = mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0)
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        else Size.Unspecified,
    )
    /**
     * Built lazily, on the first onRemembered, and the same instance is reused across later
     * remember cycles. Its handler is bound to the main looper.
     */
    private val callback = lazy {
        object : Drawable.Callback {
            private val handler = MainHandlerProvider.INSTANCE.invoke()

            override fun invalidateDrawable(who: Drawable) {
                // The size is refreshed along with the tick because an invalidating drawable may
                // also have changed its intrinsic dimensions.
                invalidateTick.value = invalidateTick.value + 1
                drawSize.value = if (who.intrinsicWidth >= 0 && who.intrinsicHeight >= 0)
                    Size(who.intrinsicWidth.toFloat(), who.intrinsicHeight.toFloat())
                else Size.Unspecified
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
                // Handler.postAtTime treats time as an uptimeMillis deadline.
                handler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                // Removes every pending post of this runnable.
                handler.removeCallbacks(what)
            }
        }
    }

    init {
        // Gives the drawable usable bounds before the first draw; onDraw resets them to the actual
        // draw size.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size
        get() = drawSize.value

    override fun applyAlpha(alpha: Float): Boolean {
        // Example: alpha 0.5 gives 127.5, which rounds to 128. The value is clamped to 0..255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        // Returning true tells Compose that the painter applied the alpha itself.
        return true
    }

    override fun onRemembered() {
        // Reading value creates the callback on first use; without a callback, invalidations would
        // never reach invalidateTick.
        drawable.callback = callback.value
        drawable.setVisible(true, true)
        when (drawable) {
            is Animatable -> drawable.start()
        }
    }

    /**
     * Abandonment gets the same cleanup as forgetting.
     */
    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        when (drawable) {
            is Animatable -> drawable.stop()
        }
        drawable.setVisible(false, false)
        // Detaching stops further invalidations from bumping invalidateTick.
        drawable.callback = null
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears any filter on the drawable.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            },
        )
        return true
    }

    override fun DrawScope.onDraw() {
        val canvasCompat = drawContext.canvas
        // Reading the tick makes this draw observe drawable invalidations
        invalidateTick.value
        // Bounds follow the current draw size, rounded. Example: 100.6 by 50.4 becomes 101 by 50.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        // The restore sits in finally, so the canvas save count stays balanced even if draw
        // throws.
        canvasCompat.save()
        try {
            canvasCompat.drawThroughAndroid(size) { drawable.draw(it) }
        } finally {
            canvasCompat.restore()
        }
    }
}
