package databinding

import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import ad.bridge.AutoAiToolBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider

/**
 * View binding of layout/editor_sub_menu_shadow.xml (EditorSubMenuShadowView), in the order the view passes its
 * views. The direction slider is typed Slider until MiddleSlider (melvovan.customview.slider) compiles.
 */
class EditorSubMenuShadowBinding(
    val root: View,
    val btnShadowBelow: ImageView,
    val btnShadowLeft: ImageView,
    val btnShadowBelowRight: ImageView,
    val btnShadowRight: ImageView,
    val rvColor: EpoxyRecyclerView,
    val scroller: NestedScrollView,
    val sliderBlur: Slider,
    val sliderDirection: Slider,
    val sliderDistance: Slider,
    val sliderIntensity: Slider,
    val topBar: AutoAiToolBinding,
)
