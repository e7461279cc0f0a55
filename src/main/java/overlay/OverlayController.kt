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

    /**
     * Shows the message laid out by [layoutRes] (inflated from the stub the first time), [bind] filling
     * it; with [dismissOnTouch], a tap on it dismisses it.
     */
    fun show(layoutRes: Int, bind: (View) -> Unit) {
        val shown = view ?: container.apply { layoutResource = layoutRes }.inflate().also { view = it }
        if (dismissOnTouch) shown.setOnClickListener { dismiss() }
        bind(shown)
        shown.visibility = View.VISIBLE
    }

    fun dismiss() {
        view?.visibility = View.GONE
        onDismiss()
    }
}
