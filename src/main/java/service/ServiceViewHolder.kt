/*
 * Holds the views of one service tile for ServiceEpoxyModel, fetching title, icon and badge by
 * their ids through createLoadingModel.
 */
package service

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ix.ItemViewHolder
import ixvelio.app.remove.R

class ServiceViewHolder: ItemViewHolder() {
    val title by createLoadingModel<TextView>(R.id.tvServiceLabel)
    lateinit var container: View
    val icon by createLoadingModel<ImageView>(R.id.ivServiceIcon)
    val badge by createLoadingModel<TextView>(R.id.tvNewBadge)
    /**
     * The item root doubles as container, which bind uses for the click listener and orientation.
     */
    override fun bindView(itemView: View) {
        this.itemView = itemView
        container = itemView
    }
}
