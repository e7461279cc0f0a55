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
        /** Cut to build early: ViewBindingFactory kind 13, until that merged class compiles. */
        fun inflate(inflater: LayoutInflater): ProfilePhotoBinding {
            val view = inflater.inflate(R.layout.activity_profile_photo, null, false)
            return ProfilePhotoBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.back),
                view.findViewById(R.id.bottom_bar),
                view.findViewById(R.id.btnRetry),
                view.findViewById(R.id.im_background),
                view.findViewById(R.id.im_profile),
                view.findViewById(R.id.retryLayout),
                view.findViewById(R.id.rv_color),
                view.findViewById(R.id.rv_size),
                view.findViewById(R.id.toolbar),
            )
        }
    }
}
