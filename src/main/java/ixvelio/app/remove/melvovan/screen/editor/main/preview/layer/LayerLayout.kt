package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.video.slider.ViewFactory
import coil.load
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import layerviews.LayerView

/** The canvas's layers, the background first (under every other layer). */
class LayerLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // ViewFactory kind 15: the background layer with its own id, over the whole canvas.
    val backgroundView = (ViewFactory(context, 15).invoke() as LayerBackgroundView).also { addView(it) }
}

/** The background layer: a picture or a plain colour over the whole canvas. */
class LayerBackgroundView(context: Context) : LayerView(context, null, 0) {

    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    override val mainView: View
        get() = imageView

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(item: EditorMenuBackgroundItem) {
        menuItem = item
        visibility = if (item.isShow) View.VISIBLE else View.GONE
        val color = item.color
        if (item.uri != null) imageView.load(item.uri) else imageView.setImageDrawable(null)
        setBackgroundColor(color ?: 0)
    }
}
