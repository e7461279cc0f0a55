package compare

import android.widget.ImageView
import java.lang.ref.WeakReference

/**
 * A before/after curtain over an image (the app's missing class, written from its caller, the seek bar
 * listener SeekBarChangeListener, action 1): the seek bar's progress, scaled onto 0..10000, clips the image
 * from the left, and the listener hears each progress.
 */
class CurtainController(imageView: ImageView, private val max: Int, @JvmField val listener: Listener) {
    fun interface Listener {
        fun onProgressChanged(progress: Int)
    }

    @JvmField val imageViewRef = WeakReference(imageView)

    /** The progress (0..max) as a share of 10000. */
    fun scaleProgress(progress: Int): Int = if (max <= 0) 0 else progress * 10000 / max
}
