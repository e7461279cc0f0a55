/*
 * Wraps an inflated tutorial layout's root view with typed references to its next button, prompt
 * text, two view groups and a Lottie animation view. bind builds one from that root.
 */
package ig

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import ixvelio.app.remove.R

/** View binding of layout/removal_tutorial_layout.xml (the remove-object tutorial). */
class RemovalTutorialLayoutBinding(
    val root: View,
    val btnNext: TextView,
    val tvPrompt: TextView,
    val groupBrush: View,
    val groupAutoAi: View,
    val ivTutorial: LottieAnimationView,
) {
    companion object {
        /**
         * Looks up each child by id under view, in constructor order; a missing id would fail the
         * constructor's non-null parameter check.
         */
        fun bind(view: View) = RemovalTutorialLayoutBinding(
            view,
            view.findViewById(R.id.btnNext),
            view.findViewById(R.id.tvPrompt),
            view.findViewById(R.id.groupBrush),
            view.findViewById(R.id.groupAutoAi),
            view.findViewById(R.id.ivTutorial),
        )
    }
}
