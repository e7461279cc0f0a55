package app.remove.support

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar

/**
 * View binding of layout/activity_restoration.xml (RestorationActivity), made by app/app/binding/ViewBindingFactory
 * kind 18: its views in the order that case passes them.
 */
class RestorationBinding(
    val root: ConstraintLayout,
    val blockView: LinearLayout,
    val bottomBar: EditorBottomBar,
    val btnRetry: TextView,
    val imageOnly: TextView,
    val imgBack: ImageView,
    val layoutResultModels: LinearLayout,
    val mediaContainer: FrameLayout,
    val successMessage: TextView,
    val vHeader: ConstraintLayout,
    val videoEffect: TextView,
) {
    companion object {
        /** ViewBindingFactory kind 18 inflates and binds this once it compiles. */
        fun inflate(inflater: LayoutInflater): RestorationBinding {
            val view = inflater.inflate(R.layout.activity_restoration, null, false)
            return RestorationBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.blockView),
                view.findViewById(R.id.bottom_bar),
                view.findViewById(R.id.btnRetry),
                view.findViewById(R.id.image_only),
                view.findViewById(R.id.imgBack),
                view.findViewById(R.id.layoutResultModels),
                view.findViewById(R.id.media_container),
                view.findViewById(R.id.success_message),
                view.findViewById(R.id.vHeader),
                view.findViewById(R.id.video_effect),
            )
        }
    }
}
