/*
 * A FrameLayout that previews one text style. The init block inflates add_text_style_item_view
 * into the view itself, requires tv_text, and sets a foreground and a background drawable. The
 * owner assigns item, itemSelected and clickListener, then calls bind, which copies text, size,
 * color, font and style onto the label, tints the tile background with the item's background color
 * and installs the listener.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import binding.AddTextStyleItemViewBinding

import com.facebook.internal.q0

import support.DrawableLoader
import textstyle.TextFontStyler

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextStyleItemView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: AddTextStyleItemViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.add_text_style_item_view, this)
        // A null lookup stops construction with the resource name of tv_text.
        val tvText = q0.K(R.id.tv_text, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_text))
        binding = AddTextStyleItemViewBinding(this, tvText)
        foreground = DrawableLoader.getDrawable(context, R.drawable.selector_stroke_blue_gray_corner_10dp)
        background = DrawableLoader.getDrawable(context, R.drawable.bg_white_rounded_corner_12dp)
    }

    /**
     * bind reads this, so calling bind before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: TextItem

    var itemSelected: Boolean = false

    var clickListener: View.OnClickListener? = null

    fun bind() {
        // Setting selection updates the drawable state, so any state-dependent foreground or
        // background redraws for it.
        isSelected = itemSelected
        binding.tvText.run {
            text = item.text
            // The Kotlin textSize setter maps to setTextSize(float), which treats the value as sp.
            textSize = item.textSize
            setTextColor(item.textColor)
            TextFontStyler.applyFont(this, item.fontRes, item.textStyle)
        }
        // The tint goes on the card itself, not on the label
        backgroundTintList = ColorStateList.valueOf(item.backgroundColor)
        setOnClickListener(clickListener)
    }
}
