/*
 * Shows a text layer: setData styles the TextView, passes the item to LayerView's applyStyle for
 * placement, then sets the font size once layout has given the view a width.
 */
package layerviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

/** A text layer: its text in its style, placed by the layer's transform. */
class TextLayerView(context: Context, attrs: AttributeSet?, defStyle: Int) : LayerView(context, attrs, defStyle) {

    val textView = TextView(context).apply { gravity = Gravity.CENTER; includeFontPadding = false }

    /** The text item shown before the last setData. */
    var previousTextItem: TextItem? = null

    override val mainView: View
        get() = textView

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(item: EditorMenuTextItem) {
        // Read before applyStyle replaces menuItem, which would otherwise already hold the new
        // item.
        previousTextItem = (menuItem as? EditorMenuTextItem)?.textItem
        val text = item.textItem
        textView.text = if (text.allCaps) text.text.uppercase() else text.text
        textView.setTextColor(text.textColor)
        textView.letterSpacing = text.characterSpacing
        // A zero resource id, or a font that fails to load, falls back to the default typeface in
        // the text's style.
        val font = if (text.fontRes != 0) runCatching { context.resources.getFont(text.fontRes) }.getOrNull() else null
        textView.setTypeface(font ?: Typeface.DEFAULT, text.textStyle)
        // An imageHeight of -1 makes LayerView use WRAP_CONTENT, so the box follows the text's
        // lines.
        applyStyle(item.copy(transformInfo = item.transformInfo.copy(imageHeight = -1)))
        post {
            // The font size is in canvas pixels, like the layer's width.
            val aspectWidth = item.transformInfo.aspectWidth
            // For example, a view 1080 wide on a canvas 2160 wide gives a factor of 0.5, so size
            // 80 shows as 40 px. Before layout the size is used unscaled.
            val factor = if (width > 0 && aspectWidth > 0) width.toFloat() / aspectWidth else 1f
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.textSize * factor)
        }
    }
}
