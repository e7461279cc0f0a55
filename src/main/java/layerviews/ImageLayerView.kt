/*
 * Shows an image layer: LayerView's applyStyle places and styles it, then Coil loads the picture
 * into an ImageView that stretches to the size LayerView sets.
 */
package layerviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import coil.load
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

/** An image layer: its picture (file, content or web uri) placed by the layer's transform. */
class ImageLayerView(context: Context, attrs: AttributeSet?, defStyle: Int) : LayerView(context, attrs, defStyle) {

    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }

    override val mainView: View
        get() = imageView

    init {
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(item: EditorMenuImageItem) {
        val previous = menuItem as? EditorMenuImageItem
        applyStyle(item)
        // The auto-light uri is used only while auto light is on, and a null one falls back to the
        // plain uri.
        val shown = item.autoLightUri.takeIf { item.isAutoLightOn } ?: item.uri
        // Reloads only when the uri to show differs from the previous item's, so a change of style
        // or transform keeps the loaded picture.
        if (previous?.let { it.autoLightUri.takeIf { _ -> it.isAutoLightOn } ?: it.uri } != shown) imageView.load(shown)
    }
}
