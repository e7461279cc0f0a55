/*
 * A vertical, centred, clickable item that reads its icon and label from the layout's src and text
 * attributes.
 */
package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** One option of a layer menu: an icon over its word (android:src and android:text of the layout). */
class LayerActionItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val imageView = ImageView(context)

    val textView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        // The values come back in the order of this array: index 0 is src, index 1 is text. Either
        // can be null when the layout leaves it out.
        val values = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text))
        imageView.setImageDrawable(values.getDrawable(0))
        textView.text = values.getText(1)
        values.recycle()
        // setTextSize(float) takes scaled pixels.
        textView.textSize = 11f
        // Adding the icon first puts it above the word.
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
