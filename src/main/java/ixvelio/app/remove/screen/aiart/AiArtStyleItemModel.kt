package ixvelio.app.remove.screen.aiart

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.data.AnimeEffect

/**
 * One style of the AI art list (AiArtStyleEpoxyController): the style's name (marked Pro for a Pro style),
 * highlighted while selected; a tap goes to the click handler.
 */
class AiArtStyleItemModel : EpoxyModel<TextView>() {
    private var effect: AnimeEffect? = null
    private var selected = false
    private var onClick: ((TextView) -> Unit)? = null

    fun effect(effect: AnimeEffect) = apply { this.effect = effect }

    fun selected(selected: Boolean) = apply { this.selected = selected }

    fun onClick(listener: (TextView) -> Unit) = apply { onClick = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        setPadding(24, 24, 24, 24)
    }

    override fun bind(view: TextView) {
        val effect = effect ?: return
        view.text = if (effect.isPremium) "${effect.name} (Pro)" else effect.name
        view.isSelected = selected
        view.setBackgroundColor(if (selected) Color.rgb(0x5B, 0x3F, 0xD9) else Color.rgb(0xEE, 0xEE, 0xF2))
        view.setTextColor(if (selected) Color.WHITE else Color.BLACK)
        view.setOnClickListener { onClick?.invoke(view) }
    }
}
