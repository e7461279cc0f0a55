package app.remove.support

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R

/**
 * View binding of layout/activity_passport_maker_editor.xml (NorviTraEditorActivity), in the order
 * ViewBindingFactory's kind 0 builds it: the backdrop, save, guide, the clothes over the photo, the photo,
 * close, the preview card, the menu list with its tabs, info and title.
 */
class NorviTraEditorBinding(
    val root: ConstraintLayout,
    val backdropView: ImageView,
    val btnSave: LinearLayout,
    val guide: TextView,
    val imCloth: ImageView,
    val imageView: ImageView,
    val ivClose: ImageView,
    val previewContainer: CardView,
    val rcvMenu: EpoxyRecyclerView,
    val tabLayout: TabLayout,
    val tvInfo: TextView,
    val tvTitle: TextView,
) {
    /** The backdrop's picture under the name EditorClickHandler kind 5 sets it by. */
    val imBackground: ImageView get() = backdropView

    companion object {
        /** ViewBindingFactory kind 0 inflates and binds it for the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): NorviTraEditorBinding =
            app.binding.ViewBindingFactory(inflater.context, 0).invoke() as NorviTraEditorBinding
    }
}
