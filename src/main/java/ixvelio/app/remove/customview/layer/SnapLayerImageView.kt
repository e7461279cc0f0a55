package ixvelio.app.remove.customview.layer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A layer's image on a layer canvas (the app's missing class, written from its caller: CallbackDispatcher kind 12
 * lays its image over another view, by that view's position, scale and rotation).
 */
class SnapLayerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = SnapLayerImageBinding(ImageView(context).also(::addView))

    /** The layer marked selected (its frame shown) or not. */
    fun setLayerSelected(selected: Boolean) {
        isSelected = selected
        binding.image.isSelected = selected
    }
}

/** SnapLayerImageView's views: its image. */
class SnapLayerImageBinding(val image: ImageView)
