/*
 * Builds a FrameLayout item for a collection category by inflating its layout into itself and
 * wrapping an icon view and a title view in a RatioItemBinding; init throws at once if either view
 * is absent.
 */
package collection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.internal.q0
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R
import viewbinding.RatioItemBinding

class CollectionCategoryItemView(context: Context) : FrameLayout(context) {
    lateinit var title: String
    var url: String? = null
    var itemSelected: Boolean = false
    val binding: RatioItemBinding
    var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_item_collection_category, this)
        // missingId tracks which lookup failed: it stays on icon until the icon is found, then
        // moves to title, so the exception names the first view that is missing.
        var missingId = com.inmobi.ads.R.id.icon
        val icon = q0.K(com.inmobi.ads.R.id.icon, this) as ShapeableImageView?
        var titleView: TextView? = null
        if (icon != null) {
            missingId = com.inmobi.ads.R.id.title
            titleView = q0.K(com.inmobi.ads.R.id.title, this) as TextView?
        }
        if (icon == null || titleView == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = RatioItemBinding(icon, titleView, this, 22)
    }
}
