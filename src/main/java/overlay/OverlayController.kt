package overlay

import android.view.View
import android.view.ViewStub
import kotlinx.coroutines.CoroutineScope

/** Where an overlay message sits over the editor's photo. */
enum class OverlayPosition {
    TOP,
    BOTTOM,
}

/**
 * A message over the editor's photo, inflated into [container] (a ViewStub) the first time it shows;
 * [contentFactory] makes its content, [onDismiss] runs when it goes away.
 */
class OverlayController(
    val container: ViewStub,
    val contentFactory: () -> Any?,
    val position: OverlayPosition,
    val dismissOnTouch: Boolean,
    val onDismiss: () -> Any?,
    val scope: CoroutineScope,
    val animate: Boolean,
) {
    var view: View? = null
        private set

    fun dismiss() {
        view?.visibility = View.GONE
        onDismiss()
    }
}
