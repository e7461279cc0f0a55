package app.remove.support

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.customview.slider.SnapSlider

/**
 * View binding of layout/activity_passport_maker_editor_preview.xml (NorviTraEditorPreviewActivity), made by
 * app/app/binding/ViewBindingFactory kind 1: its views in the order that case passes them.
 */
class NorviTraEditorPreviewBinding(
    val root: ConstraintLayout,
    val btnNext: LinearLayout,
    val guideline: ImageView,
    val imageView: ImageView,
    val ivClose: ImageView,
    val layoutTooltip: ConstraintLayout,
    val previewContainer: CardView,
    val rcvMenu: EpoxyRecyclerView,
    val scFlipFace: SwitchCompat,
    val slider: SnapSlider,
)
