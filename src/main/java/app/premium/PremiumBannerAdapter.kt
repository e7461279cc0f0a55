/*
 * Supplies a RecyclerView with one page per drawable resource id in items. Each holder is a bare
 * ImageView built in code, so binding only swaps its image.
 */
package app.premium

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The premium sheet's banner pager: one full-width image per drawable of [items]. */
class PremiumBannerAdapter : RecyclerView.Adapter<PremiumBannerAdapter.Holder>() {
    var items: List<Int> = emptyList()

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The width fills the parent and the height wraps, so this lets the image's height
            // follow the drawable's aspect ratio.
            adjustViewBounds = true
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageResource(items[position])
    }

    override fun getItemCount(): Int = items.size
}
