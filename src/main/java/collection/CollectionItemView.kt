/*
 * Builds the ConstraintLayout cell behind CollectionItemEpoxyModel. It inflates its layout into
 * itself, requires both the im_pro and image views, and holds the url, requirePro and
 * clickListener values that the model writes into it.
 */
package collection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.internal.q0
import com.google.android.material.imageview.ShapeableImageView
import app.remove.support.MultiRoleHolder
import ixvelio.app.remove.R

class CollectionItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding: MultiRoleHolder
    /**
     * Reading url before bind sets it throws UninitializedPropertyAccessException.
     */
    lateinit var url: String
    var requirePro: Boolean = false
    var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_collection_item_view, this)
        // missingId begins at im_pro and moves to image only once im_pro is found.
        var missingId = R.id.im_pro
        val imPro = q0.K(R.id.im_pro, this) as ImageView?
        var image: ShapeableImageView? = null
        if (imPro != null) {
            missingId = R.id.image
            image = q0.K(R.id.image, this) as ShapeableImageView?
        }
        if (imPro == null || image == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = MultiRoleHolder(this, imPro, image, 0)
    }
}
