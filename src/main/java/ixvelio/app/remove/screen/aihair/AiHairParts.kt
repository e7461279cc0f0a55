package ixvelio.app.remove.screen.aihair

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.ui.state2.ErrorContent
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.R
import ixvelio.app.remove.data.AIHairStyle

/** The hairstyle list's callbacks: the screen they belong to (AiHairStyleEpoxyController reads [activity]). */
class AiHairCallbacks(val activity: AiHairActivity) : AiHairStyleEpoxyController.Callbacks

/** The hairstyles couldn't be loaded: there is nothing to edit, so closing the error leaves the screen. */
class FinishErrorState : ErrorContent {
    override fun getRetryText(): Int? = null
    override fun getIconRes(): Int = R.drawable.ic_server_error
    override fun getCloseText(): Int = R.string.common_close
    override fun getTitleRes(): Int = R.string.ai_hair_load_error_title
    override fun getBodyRes(): Int = R.string.ai_hair_load_error_body
}

/** One hairstyle of the list: its name (marked Pro for a Pro style), highlighted while selected. */
class AiHairStyleItemModel : EpoxyModel<TextView>() {
    private var style: AIHairStyle? = null
    private var selected = false
    private var clickListener: ((TextView) -> Unit)? = null

    override fun id(key: CharSequence?): AiHairStyleItemModel = apply { super.id(key) }

    fun style(style: AIHairStyle) = apply { this.style = style }

    fun selected(selected: Boolean) = apply { this.selected = selected }

    fun clickListener(listener: (TextView) -> Unit) = apply { clickListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        setPadding(24, 24, 24, 24)
    }

    override fun bind(view: TextView) {
        val style = style ?: return
        view.text = if (style.isPremium == true) "${style.name} (Pro)" else style.name
        view.isSelected = selected
        view.setBackgroundColor(if (selected) Color.rgb(0x5B, 0x3F, 0xD9) else Color.rgb(0xEE, 0xEE, 0xF2))
        view.setTextColor(if (selected) Color.WHITE else Color.BLACK)
        view.setOnClickListener { clickListener?.invoke(view) }
    }
}
