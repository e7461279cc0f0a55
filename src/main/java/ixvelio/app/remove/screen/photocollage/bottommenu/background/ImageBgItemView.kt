/*
 * Displays one background-image item. It inflates image_bg_item_view as a child, requires bg_image
 * and selected_border inside it, and wraps them in a binding. It also holds the image, click
 * listener and selection flag, plus border widths of 2dp for the selected state and 1dp otherwise.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.background

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.holder.EditorSubMenuStockBinding
import app.view.DisplayUtils
import com.facebook.internal.q0
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

class ImageBgItemView(context: Context) : FrameLayout(context, null) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var image: ImageGraphicShape
    val binding: EditorSubMenuStockBinding

    var clickListener: OnClickListener? = null

    /**
     * Converted to pixels once, at construction.
     */
    val selectedBorderWidth = DisplayUtils.dpToPx(2f)

    val borderWidth = DisplayUtils.dpToPx(1f)

    var itemSelected = false


    init {
        // Inflated with attachToRoot false and then added by hand, so it is the inflated root and
        // the lookups search that root.
        binding = LayoutInflater.from(context).inflate(R.layout.image_bg_item_view, this, false).let {
            addView(it)
            val bgImage = q0.K(R.id.bg_image, it) as ShapeableImageView?
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.bg_image))
            val selectedBorder = q0.K(R.id.selected_border, it)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.selected_border))
            // The layout's root must be a FrameLayout, or this cast throws.
            EditorSubMenuStockBinding(it as FrameLayout, bgImage, selectedBorder)
        }
    }
}
