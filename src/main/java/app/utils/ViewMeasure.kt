package app.utils

import android.view.View
import android.view.ViewTreeObserver

/** Runs [block] once the view has been measured: at once if it has a size, else after its next layout pass. */
fun <T : View> T.afterMeasured(block: (T) -> Unit) {
    if (measuredWidth > 0 && measuredHeight > 0) {
        block(this)
        return
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block(this@afterMeasured)
            }
        }
    })
}
