/*
 * Inflates the none-option cloth layout, attaches it to this FrameLayout and wraps its root
 * ImageView in a ClothItemNoneViewBinding; itemSelected and clickListener are only stored here.
 */
package app.models.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import databinding.ClothItemNoneViewBinding
import ixvelio.app.remove.R

class NoneClothItemView(context: Context) : FrameLayout(context, null) {

  val binding: ClothItemNoneViewBinding

  var itemSelected = false

  var clickListener: View.OnClickListener? = null

  init {
    val view = LayoutInflater.from(context)
      .inflate(R.layout.passport_maker_editor_cloth_item_none_view, this, false)
    addView(view)
    if (view == null) {
      throw NullPointerException("rootView")
    }
    // Throws ClassCastException if the layout root is not an ImageView.
    val imageView = view as ImageView
    binding = ClothItemNoneViewBinding(imageView)
  }
}
