package editormenu

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import layerstyle.isDefaultOutline
import layerstyle.isDefaultShadow
import uw.EditorMenuItem

/**
 * The base of a layer's menu: the layer it shows and its option views. The options that are on
 * for the layer (a shadow, an outline, adjustments, the lock) are shown selected.
 */
abstract class EditorMenuBaseView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    abstract val menuItem: EditorMenuItem
    abstract val shadowView: LayerActionItemView
    abstract val outlineView: LayerActionItemView
    abstract val adjustView: LayerActionItemView
    abstract val optionLockView: LayerActionItemView
    abstract val scrollView: NestedScrollView

    fun refreshOptionVisibility() {
        val item = menuItem
        shadowView.isSelected = !isDefaultShadow(item.shadow)
        outlineView.isSelected = !isDefaultOutline(item.outline)
        adjustView.isSelected = item.filters.isNotEmpty()
        optionLockView.isSelected = item.isLocked
    }

    /** A newly shown layer's options start from the first one (our choice: the list scrolled back). */
    fun refreshSampleState() {
        scrollView.scrollTo(0, 0)
    }
}
