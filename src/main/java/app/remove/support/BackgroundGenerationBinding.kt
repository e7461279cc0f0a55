package app.remove.support

import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * View binding of layout/activity_background_generation.xml (BackgroundGenerationActivity), made by
 * app/app/binding/ViewBindingFactory kind 16: its views in the order that case passes them.
 */
class BackgroundGenerationBinding(
    val root: ConstraintLayout,
    val ibBack: ImageButton,
    val layoutProgress: ConstraintLayout,
    val progressBg: LinearProgressIndicator,
    val rcvList: EpoxyRecyclerView,
    val tvProgressLoading: TextView,
    val tvResize: TextView,
) {
    companion object {
        /** ViewBindingFactory kind 16 inflates and binds it for the activity that owns [inflater]. */
        fun inflate(inflater: android.view.LayoutInflater): BackgroundGenerationBinding =
            app.binding.ViewBindingFactory(inflater.context, 16).invoke() as BackgroundGenerationBinding
    }
}
