package app.remove.support

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.SnapZoomLayout

/**
 * View binding of layout/activity_restyle.xml (RestyleActivity), made by app/app/binding/ViewBindingFactory
 * kind 19: its views in the order that case passes them.
 */
class RestyleBinding(
    val root: ConstraintLayout,
    val blockView: LinearLayout,
    val bottomBar: EditorBottomBar,
    val btnCompare: ImageButton,
    val imgBack: ImageView,
    val rvStyles: EpoxyRecyclerView,
    val vHeader: ConstraintLayout,
    val vSnapPad: ImageView,
    val zoomLayout: SnapZoomLayout,
)
