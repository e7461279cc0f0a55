package textstyle

import android.widget.TextView
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

/** Sets a text style's font resource (0 keeps the view's own) in the style's weight. */
fun TextView.setTextFont(font: Int, textStyle: Int) = TextFontStyler.applyFont(this, font, textStyle)

/** Shows [item]'s text in its style: text, size, colour, font, letter spacing and alignment. */
fun TextView.applyTextStyle(item: TextItem) {
    text = item.text
    textSize = item.textSize
    setTextColor(item.textColor)
    setTextFont(item.fontRes, item.textStyle)
    letterSpacing = item.characterSpacing
    gravity = item.gravity
}
