package androidx.core.app

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of ratio_item_view (removebg.crop.RatioItemView). */
class RatioItemViewBinding(
    val icon: AppCompatImageView,
    val iconLayout: FrameLayout,
    val root: ConstraintLayout,
    val title: TextView,
)
