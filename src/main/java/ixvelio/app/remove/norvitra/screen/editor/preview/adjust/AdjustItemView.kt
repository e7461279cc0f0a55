/*
 * Hosts one item of the adjustments menu: the item layout is inflated into this frame, its icon
 * view is required, and a binding over the icon and the layout root is built at construction. The
 * icon, title, selection and click-listener fields hold state that is assigned from outside and is
 * not read in this class.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.internal.q0
import app.remove.support.NorviTraEditorAdjustmentItemViewBinding
import ixvelio.app.remove.R

class AdjustItemView(
    context: Context,
) : FrameLayout(context, null) {

    var icon: Int = -1

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var title: String

    var itemSelected: Boolean = false

    var clickListener: View.OnClickListener? = null

    val binding: NorviTraEditorAdjustmentItemViewBinding

    // Inflates the item layout into this view and binds its icon view
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.passport_maker_editor_adjustment_item_view, this, false)
        addView(view)
        val iconView = q0.K(R.id.icon, view) as AppCompatImageView?
        if (iconView == null) {
            // Creation fails at once if the layout has no icon view, rather than leaving a binding
            // with a missing view.
            val resourceName = view.resources.getResourceName(R.id.icon)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast requires the layout root to be a ConstraintLayout, or construction throws
        // ClassCastException.
        binding = NorviTraEditorAdjustmentItemViewBinding(iconView, view as ConstraintLayout)
    }

}
