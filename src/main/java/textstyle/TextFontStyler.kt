package textstyle

import android.graphics.Typeface
import android.widget.TextView

/** Sets a text style's font (a font resource; 0 keeps the view's own) in the style's weight (Typeface.BOLD, ...). */
object TextFontStyler {
    fun applyFont(view: TextView, fontRes: Int, textStyle: Int) {
        val font = if (fontRes != 0) view.resources.getFont(fontRes) else view.typeface
        view.setTypeface(Typeface.create(font, textStyle), textStyle)
    }
}
