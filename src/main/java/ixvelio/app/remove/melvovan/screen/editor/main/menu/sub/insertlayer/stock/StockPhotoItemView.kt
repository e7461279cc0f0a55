/*
 * Builds the view for one stock photo entry. On construction it inflates its layout into itself,
 * requires an image view and a title view, and wraps them with itself in a holder. item is
 * lateinit and must be assigned before it is read, while clickListener starts null.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.internal.q0
import com.google.android.material.imageview.ShapeableImageView
import app.remove.support.MultiRoleHolder
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem

class StockPhotoItemView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    lateinit var item: StockPhotoItem
    var clickListener: View.OnClickListener? = null

    val binding: MultiRoleHolder

    init {
        // Inflating with this as parent attaches the layout's children under this view, so the
        // lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.stock_photo_item_view, this)

        // A missing image or title view throws an NPE naming its resource while the view is still
        // being constructed.
        val image = q0.K(R.id.image, this) as ShapeableImageView?
        if (image == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image))
        }

        val tvTitle = q0.K(R.id.tv_title, this) as TextView?
                if (tvTitle == null) {
                    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_title))
                }
        binding = MultiRoleHolder(this, image, tvTitle, 6, false)
    }
}
