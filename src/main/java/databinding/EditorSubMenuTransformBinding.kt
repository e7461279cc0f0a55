package databinding

import android.view.View
import androidx.core.widget.NestedScrollView
import ad.bridge.AutoAiToolBinding
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

/** View binding of layout/editor_sub_menu_transform.xml (EditorSubMenuTransformView), in the order the view passes its views. */
class EditorSubMenuTransformBinding(
    val root: View,
    val scroller: NestedScrollView,
    val transform90: LayerActionItemView,
    val transformFlipH: LayerActionItemView,
    val transformFlipV: LayerActionItemView,
    val topBar: AutoAiToolBinding,
)
