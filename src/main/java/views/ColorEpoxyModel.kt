package views

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/**
 * Epoxy's model of a colour swatch (what its processor writes from the colour view): the colour (a "#RRGGBB"
 * string), its size in dp, ringed while selected, and the click it hands on.
 */
class ColorEpoxyModel : EpoxyModel<View>() {
    private var color: String? = null
    private var selected = false
    private var sizeDp = 0f
    private var onClick: View.OnClickListener? = null

    override fun id(key: CharSequence?): ColorEpoxyModel = apply { super.id(key) }

    fun selected(selected: Boolean) = apply { this.selected = selected }

    fun color(color: String) = apply { this.color = color }

    fun size(size: Float) = apply { sizeDp = size }

    fun onClick(listener: OnModelClickListener<ColorEpoxyModel, View>) =
        apply { onClick = WrappedEpoxyModelClickListener(listener) }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = View(parent.context)

    override fun bind(view: View) {
        val px = (sizeDp * view.resources.displayMetrics.density).toInt()
        view.layoutParams = ViewGroup.LayoutParams(px, px)
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor(this@ColorEpoxyModel.color))
            if (selected) setStroke(px / 10, Color.rgb(0x5B, 0x3F, 0xD9))
        }
        view.isSelected = selected
        view.contentDescription = color
        view.setOnClickListener(onClick)
    }
}
