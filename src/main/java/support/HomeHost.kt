package support

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView

/** View binding of layout/fragment_edit_background.xml (EditBackgroundFragment), in the order the fragment passes its views. */
class HomeHost(
    val root: ConstraintLayout,
    val back: ImageButton,
    val blockView: View,
    val closeMagicCutBanner: ImageView,
    val magicCutBanner: ConstraintLayout,
    val preview: ImageButton,
    val redo: ImageButton,
    val rvBackground: EpoxyRecyclerView,
    val save: SaveButton,
    val slider: Slider,
    val sliderTitle: TextView,
    val tabLayout: TabLayout,
    val undo: ImageButton,
    val vSnapPad: EditBackgroundView,
)
