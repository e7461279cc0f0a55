package canvas

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import ixvelio.app.remove.screen.editor.customview.EditorCanvasView

/**
 * The canvas's blink started once the blink animation is laid out (EditorBlinkAnimator, kind 1): it
 * runs once, and only if the animation view is still visible then.
 */
class BlinkLayoutListener(
    private val blinkAnimation: LottieAnimationView,
    private val canvasView: EditorCanvasView,
    private val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)
        if (blinkAnimation.visibility == View.VISIBLE) {
            blinkAnimation.l()
            EditorCanvasView.startBlink(canvasView)
        }
    }
}
