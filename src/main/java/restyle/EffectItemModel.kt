package restyle

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.f0_2

/**
 * The row of one style in restyle's effects list (ValueDispatcher's restyle case sets it up): its name (the
 * thumbnail where there is one is not drawn here), marked while [selected]; a tap goes to [clickListener].
 * m is the generated model's id(CharSequence), q its onMutation.
 */
class EffectItemModel : f0_2<TextView>() {
    var thumbnailUrl: String = ""
    var name: String = ""
    var selected: Boolean = false
    var clickListener: View.OnClickListener? = null

    fun m(id: CharSequence?): EffectItemModel {
        id(id)
        return this
    }

    fun q() = onMutation()

    override fun h(parent: ViewGroup): View = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        setPadding(32, 24, 32, 24)
        setTextColor(0xFFFFFFFF.toInt())
    }

    override fun e(view: TextView) {
        view.text = name
        view.contentDescription = name
        view.isSelected = selected
        view.setBackgroundColor(if (selected) 0xFF2962FF.toInt() else 0x00000000)
        view.setOnClickListener(clickListener)
    }
}
