package app.remove.support

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of layout/passport_maker_editor_adjustment_item_view.xml (AdjustItemView): its icon and its root. */
class NorviTraEditorAdjustmentItemViewBinding(
    val icon: AppCompatImageView,
    val root: ConstraintLayout,
)
