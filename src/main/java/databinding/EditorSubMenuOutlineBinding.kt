package databinding

import android.view.View
import androidx.core.widget.NestedScrollView
import ad.bridge.AutoAiToolBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider

/** View binding of layout/editor_sub_menu_outline.xml (EditorSubMenuOutlineView), in the order the view passes its views. */
class EditorSubMenuOutlineBinding(
    val root: View,
    val rvColor: EpoxyRecyclerView,
    val scroller: NestedScrollView,
    val sliderBlur: Slider,
    val sliderSize: Slider,
    val topBar: AutoAiToolBinding,
)
