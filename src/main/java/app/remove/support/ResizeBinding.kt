package app.remove.support

import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizePreviewView

/**
 * View binding of layout/activity_layer_resize.xml (ResizeActivity), made by app/app/binding/ViewBindingFactory
 * kind 17: its views in the order that case passes them.
 */
class ResizeBinding(
    val root: ConstraintLayout,
    val layerContainer: CardView,
    val layerPreview: ResizePreviewView,
    val messageSuccess: LinearLayout,
    val rcvOptions: EpoxyRecyclerView,
    val tvCancel: TextView,
    val tvCustomSize: TextView,
    val tvDone: TextView,
    val tvFill: TextView,
    val tvFit: TextView,
    val tvSize: TextView,
)
