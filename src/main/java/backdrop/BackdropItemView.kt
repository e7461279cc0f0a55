package backdrop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.BackdropItemBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.ClothItem

/**
 * A backdrop tile of the passport editor's backdrop menu (BackdropItemViewModel): the backdrop's picture on
 * its card, marked while picked. The model sets its item, its picked state and its click listener, then
 * binds them to the card.
 */
class BackdropItemView(context: Context) : FrameLayout(context, null) {

    /** The tile's views. */
    @JvmField
    val kind: BackdropItemBinding

    /** The backdrop shown. */
    @JvmField
    var target: ClothItem? = null

    @JvmField
    var selected = false

    @JvmField
    var clickListener: View.OnClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.passport_maker_editor_backdrop_item_view, this, false)
        addView(view)
        kind = BackdropItemBinding.bind(view)
    }

    fun setItem(item: ClothItem?) {
        target = item
    }

    fun setItemSelected(itemSelected: Boolean) {
        selected = itemSelected
    }

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }
}
