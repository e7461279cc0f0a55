package app.remove.support

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar

/**
 * View binding of layout/activity_profile_photo.xml (ProfilePhotoActivity), made by app/app/binding/ViewBindingFactory
 * kind 13: its views in the order that case passes them, named as the screen reads them (back = btnBack,
 * im_background = frame, im_profile = img, rv_color = colorList, rv_size = ratioList, toolbar = topBar).
 */
class ProfilePhotoBinding(
    val root: ConstraintLayout,
    val btnBack: ImageView,
    val bottomBar: EditorBottomBar,
    val btnRetry: TextView,
    val frame: CardView,
    val img: ImageView,
    val retryLayout: FrameLayout,
    val colorList: EpoxyRecyclerView,
    val ratioList: EpoxyRecyclerView,
    val topBar: Toolbar,
) {
    /** The bottom bar's done button. */
    val btnDone: TextView get() = bottomBar.btnDone

    companion object {
        /** ViewBindingFactory kind 13 inflates and binds it for the activity that owns [inflater]. */
        fun inflate(inflater: android.view.LayoutInflater): ProfilePhotoBinding =
            app.binding.ViewBindingFactory(inflater.context, 13).invoke() as ProfilePhotoBinding
    }
}
