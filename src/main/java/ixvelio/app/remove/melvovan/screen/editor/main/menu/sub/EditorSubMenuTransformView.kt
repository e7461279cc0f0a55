/*
 * Offers three action views (transform90, transformFlipH, transformFlipV), a back button and an on
 * switch for one editor menu item, and passes updated items to callback. setItem stores the item
 * twice: item keeps the one first given, and currentItem tracks the latest. The click handlers are
 * TransformClickListener instances told apart by an integer. updateItem is where a changed item is
 * recorded and reported.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import app.remove.handlers.ActionHandler
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import ad.bridge.AutoAiToolBinding
import com.facebook.internal.q0
import databinding.EditorSubMenuTransformBinding
import kotlin.math.abs
import listeners.TransformClickListener
import uw.EditorMenuItem
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import extensions.setDebouncedClickListener

class EditorSubMenuTransformView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var callback: ((EditorMenuItem) -> Unit)? = null

    val binding: EditorSubMenuTransformBinding

    var transformInfo: LayerTransformInfo = LayerTransformInfo()

    /**
     * Both are set together in setItem, and reading either before then throws
     * UninitializedPropertyAccessException; afterwards only currentItem changes, through
     * updateItem.
     */
    internal lateinit var item: EditorMenuItem
    internal lateinit var currentItem: EditorMenuItem

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_transform, this)

        // Every child view of the layout is required by the binding.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // Nullable casts send absent views to missingView, while a view of the wrong class throws
        // ClassCastException.
        val scroller = q0.K(R.id.scroller, this) as NestedScrollView?
            ?: throw missingView(R.id.scroller)
        val transform90 = q0.K(R.id.transform_90, this) as LayerActionItemView?
            ?: throw missingView(R.id.transform_90)
        val transformFlipH = q0.K(R.id.transform_flip_horizontal, this) as LayerActionItemView?
            ?: throw missingView(R.id.transform_flip_horizontal)
        val transformFlipV = q0.K(R.id.transform_flip_vertical, this) as LayerActionItemView?
            ?: throw missingView(R.id.transform_flip_vertical)
        val topBar = q0.K(R.id.view_top, this)
            ?: throw missingView(R.id.view_top)

        val bindingAddType = EditorSubMenuTransformBinding(
            this,
            scroller,
            transform90,
            transformFlipH,
            transformFlipV,
            AutoAiToolBinding.bind(topBar)
        )

        binding = bindingAddType
        binding.topBar.tvTitle.text = context.getString(R.string.common_transform)

        binding.transformFlipH.setDebouncedClickListener(
            TransformClickListener(
                this,
                0
            )
        )
        binding.transformFlipV.setDebouncedClickListener(
            TransformClickListener(
                this,
                1
            )
        )

        binding.transform90.setDebouncedClickListener(
            TransformClickListener(
                this,
                2
            )
        )

        binding.topBar.btnBack.setDebouncedClickListener(
            TransformClickListener(
                this,
                3
            )
        )

        binding.topBar.switchOn.setDebouncedClickListener(TransformClickListener(this, 4))
    }

    companion object {
        @JvmStatic
        fun isQuarterTurn(rotation: Float): Boolean {
            val absRotation = abs(rotation)
            val inFirstSection = absRotation in 45f..135f
            val inSecondSection = absRotation in 225f..315f
            return inFirstSection || inSecondSection
        }
    }

    fun updateItem(updatedItem: EditorMenuItem) {
        // currentItem is set before callback, so a callback that reads currentItem sees the new
        // item. Unlike the outline and shadow menus, every call reports, with no equality check.
        currentItem = updatedItem

        callback?.invoke(updatedItem)
    }

    fun setDoneClickListener(listener: (View) -> Unit) {
        // The caller's listener is wrapped, together with this view, in ActionHandler, and that
        // wrapper's invoke becomes btnDone's debounced click handler.
        binding.topBar.btnDone.setDebouncedClickListener(
            ActionHandler(28, listener, this)::invoke
        )
    }

    fun setItem(item: EditorMenuItem) {
        this.item = item
        currentItem = item

        // The switch is turned on here regardless of the item's contents.
        binding.topBar.switchOn.isChecked = true
    }

}
