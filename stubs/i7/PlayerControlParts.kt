// Stand-ins for media3 ui's R8-renamed PlayerControlView internals (media3-ui is an Android-only AAR; nothing in
// the tree makes a PlayerControlView, the app's players use PlayerView): f_2 a track-selection adapter of the
// settings window, l_2 a settings row's view holder, w_2 the control view's layout manager (g resets the hide
// timer, q/r the overflow show/hide animations), r_2 a control that hands its click on. g/e is the control view.
package i7

import android.animation.AnimatorSet
import android.view.View
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView

open class f_2(@JvmField val g: PlayerControlView)

open class l_2(itemView: View, @JvmField val e: PlayerControlView) : RecyclerView.ViewHolder(itemView)

open class w_2(@JvmField val controlView: PlayerControlView) {
    @JvmField val q = AnimatorSet()
    @JvmField val r = AnimatorSet()

    /** resetHideCallbacks: the controls stay shown for another timeout from now. */
    fun g() {
        controlView.removeCallbacks(controlView.hideAction)
        controlView.postDelayed(controlView.hideAction, PlayerControlView.SHOW_TIMEOUT_MS)
    }
}

class r_2(private val onClick: Runnable) {
    companion object {
        @JvmStatic
        fun a(control: r_2) = control.onClick.run()
    }
}
