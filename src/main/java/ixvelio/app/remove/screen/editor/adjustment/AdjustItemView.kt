/*
 * Holds an inflated adjustment-row layout plus plain fields for title, selection, click listener,
 * value and icon. Setting these fields does not itself touch the layout.
 */
package ixvelio.app.remove.screen.editor.adjustment

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import bindings.AdjustItemBinding

class AdjustItemView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null) {
    val binding = AdjustItemBinding.inflate(LayoutInflater.from(context), this)
    lateinit var title: String
    var itemSelected: Boolean = false
    var clickListener: OnClickListener? = null
    var value: Float = 0f
    var icon: Int = -1
}
