package delays

import android.view.View

/** Runs [block] on the view's thread after [delayMillis] (BeforeAfterImageSlider's second try). */
object ViewDelays {
    @JvmStatic
    fun runDelayed(view: View, delayMillis: Long, block: () -> Unit) {
        view.postDelayed(block, delayMillis)
    }
}
