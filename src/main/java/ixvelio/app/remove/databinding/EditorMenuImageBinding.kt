/*
 * Binds the image layer menu's layout. bind looks up each child of the given root by its id and
 * passes them to the constructor in parameter order. It groups the lock panel's three views into a
 * LayoutLockUnlockBinding. If any id is missing, it throws a NullPointerException naming that
 * resource. The binding holds no other state.
 */
package ixvelio.app.remove.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

/** View binding of layout/editor_menu_image.xml (EditorMenuImageView). */
class EditorMenuImageBinding(
    val root: View,
    val btnAutoLight: LayerActionItemView,
    val btnDone: TextView,
    val btnOutline: LayerActionItemView,
    val btnReplace: LayerActionItemView,
    val btnReset: LayerActionItemView,
    val btnSampleReplace: LayerActionItemView,
    val btnShadow: LayerActionItemView,
    val llSample: View,
    val llUnlock: LayoutLockUnlockBinding,
    val optionAdjust: LayerActionItemView,
    val optionDelete: LayerActionItemView,
    val optionDuplicate: LayerActionItemView,
    val optionLock: LayerActionItemView,
    val optionSampleDelete: LayerActionItemView,
    val optionTransform: LayerActionItemView,
    val preview: ImageView,
    val rvColor: EpoxyRecyclerView,
    val scroller: NestedScrollView,
    val title: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(view: View): EditorMenuImageBinding {
            // Each call's T is inferred from the constructor parameter it fills, so one helper
            // serves every view type.
            fun <T : View> find(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The arguments are positional and must stay in constructor order. The lock panel's
            // three views are looked up from the same root, not from inside ll_unlock.
            return EditorMenuImageBinding(
                view, find(R.id.btn_auto_light), find(R.id.btn_done), find(R.id.btn_outline), find(R.id.btn_replace),
                find(R.id.btn_reset), find(R.id.btn_sample_replace), find(R.id.btn_shadow), find(R.id.ll_sample),
                LayoutLockUnlockBinding(find(R.id.ll_unlock), find(R.id.ll_unlock_info), find(R.id.ll_lock_btn_unlock)),
                find(R.id.option_adjust), find(R.id.option_delete), find(R.id.option_duplicate), find(R.id.option_lock),
                find(R.id.option_sample_delete), find(R.id.option_transform), find(R.id.preview), find(R.id.rv_color),
                find(R.id.scroller), find(R.id.title),
            )
        }
    }
}

/** View binding of the locked layer's panel in editor_menu_image.xml: the note ([primary]) and its unlock button ([secondary]). */
class LayoutLockUnlockBinding(val root: View, val primary: View, val secondary: View)
