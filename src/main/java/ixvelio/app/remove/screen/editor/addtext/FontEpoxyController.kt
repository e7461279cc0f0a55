package ixvelio.app.remove.screen.editor.addtext

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/** The font grid of the text screen: each font file shown as "Aa" in its typeface; a tap picks it. */
class FontEpoxyController : EpoxyController() {
    var fonts: List<String> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }
    private var callbacks: FontCallbacks? = null

    fun setCallbacks(callbacks: FontCallbacks) {
        this.callbacks = callbacks
        requestModelBuild()
    }

    override fun buildModels() {
        fonts.forEach { path -> FontItemModel(path, callbacks).id(path).addTo(this) }
    }

    private class FontItemModel(val path: String, val callbacks: FontCallbacks?) : EpoxyModel<TextView>() {
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply { gravity = Gravity.CENTER; textSize = 20f }

        override fun bind(view: TextView) {
            view.text = "Aa"
            view.typeface = runCatching { Typeface.createFromFile(path) }.getOrDefault(Typeface.DEFAULT)
            view.setOnClickListener { callbacks?.onFontSelected(path) }
        }
    }

    companion object {
        /** One font per cell. */
        fun fontSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
    }
}

/** The font grid's taps: the picked font becomes the text's. */
class FontCallbacks(private val activity: EditorTextInputActivity) {
    fun onFontSelected(fontPath: String) = activity.viewModel.setFont(fontPath)
}
