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
        /** Cut to build early: ViewBindingFactory kind 16 inflates and binds this once it compiles. */
        fun inflate(inflater: android.view.LayoutInflater): BackgroundGenerationBinding {
            val view = inflater.inflate(ixvelio.app.remove.R.layout.activity_background_generation, null, false)
            return BackgroundGenerationBinding(
                view as ConstraintLayout,
                view.findViewById(ixvelio.app.remove.R.id.ibBack),
                view.findViewById(ixvelio.app.remove.R.id.layout_progress),
                view.findViewById(ixvelio.app.remove.R.id.progress_bg),
                view.findViewById(ixvelio.app.remove.R.id.rcvList),
                view.findViewById(ixvelio.app.remove.R.id.tv_progress_loading),
                view.findViewById(ixvelio.app.remove.R.id.tvResize),
            )
        }
    }
}
