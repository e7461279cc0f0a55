/*
 * Inflates the adjust-row layout straight into its parent and wraps the row's container, icon and
 * title views, so AdjustItemView can fill them.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ixvelio.app.remove.R

/** View binding of layout/item_adjust.xml (AdjustItemView): the row, its icon and its title. */
class AdjustItemBinding(@JvmField val container: View, @JvmField val icon: ImageView, @JvmField val title: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): AdjustItemBinding {
            // With attachToRoot true, inflate returns the parent itself, not the row, so the
            // lookups below search from the parent down.
            val view = inflater.inflate(R.layout.item_adjust, parent, true)
            return AdjustItemBinding(view.findViewById(R.id.container), view.findViewById(R.id.icon), view.findViewById(R.id.title))
        }
    }
}
