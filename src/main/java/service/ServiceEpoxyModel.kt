/*
 * Epoxy model that shows one EditorService as a clickable tile in view_service, laid out according
 * to style. Epoxy generates the concrete subclass and passes bind a ServiceViewHolder whose
 * container is the item root.
 */
package service

import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import services.EditorService
import ixvelio.app.remove.R
import androidx.core.content.ContextCompat as ColorResolver

@EpoxyModelClass
abstract class ServiceEpoxyModel : EpoxyModelWithHolder<ServiceViewHolder>() {

    @EpoxyAttribute lateinit var service: EditorService

    @EpoxyAttribute var style: ServiceStyle? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int {
        return R.layout.view_service
    }

    override fun bind(holder: ServiceViewHolder) {
        holder.container.setOnClickListener(clickListener)
        holder.icon.setImageResource(service.iconRes)
        // A null style falls through to the small, vertical, one-line tile; both branches cast
        // container, so the layout root must be a LinearLayout.
        if (style == ServiceStyle.MEDIUM) {
            holder.title.text = service.fullTitle
            holder.title.setTextAppearance(R.style.text_bold)
            holder.title.maxLines = 2
            (holder.container as LinearLayout).orientation = LinearLayout.HORIZONTAL
        } else {
            holder.title.setTextAppearance(R.style.text_bold_small)
            holder.title.text = service.shortTitle
            holder.title.maxLines = 1
            (holder.container as LinearLayout).orientation = LinearLayout.VERTICAL
        }
        // The badge shows only when key is exactly "remove_object"; INVISIBLE keeps its space in
        // the layout.
        holder.badge.visibility = if (service.key != "remove_object")  View.INVISIBLE else View.VISIBLE
        val colorRes: Int = if (service == EditorService.defaultService) R.color.blue_500 else R.color.brand
        // Set after setTextAppearance so that a colour in that style cannot override it.
        holder.title.setTextColor(ColorResolver.getColor(holder.container.context, colorRes))
    }
}
