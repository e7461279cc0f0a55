package ixvelio.app.remove.melvovan.screen.home.view

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Sizes and previews of template cards (written from HomeTemplateWhiteItemViewModel's calls): a card's size
 * in a grid of gridCol columns, and a preview drawn from the template when it has no thumbnail URL.
 */
object TemplateItemHelper {

    /** Width and height of a card in a grid of [gridCol] columns at the template's [ratio]; null when gridCol is no number. */
    fun itemSize(gridCol: String?, ratio: AspectRatio): Pair<Int, Int>? {
        val columns = gridCol?.toFloatOrNull()?.takeIf { it > 0f } ?: return null
        val width = (Resources.getSystem().displayMetrics.widthPixels / columns).toInt()
        return width to width * ratio.height / ratio.width.coerceAtLeast(1)
    }

    /**
     * The template's preview at [width] pixels wide: its cached thumbnail file when there is one, else its
     * background colour (white when it names none) at the template's aspect ratio. Handed to [onLoaded].
     */
    fun loadPreview(view: View, template: Template, width: Int, onLoaded: (Bitmap) -> Unit) {
        val w = width.coerceAtLeast(1)
        val h = (w.toLong() * template.aspectRatio.height / template.aspectRatio.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
        val cached = template.cacheThumbnailName?.let { android.support.v4.media.session.c_2.n(it) }
        val decoded = cached?.takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.path) }
        val bitmap = decoded?.let { Bitmap.createScaledBitmap(it, w, (w.toLong() * it.height / it.width.coerceAtLeast(1)).toInt().coerceAtLeast(1), true) }
            ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
                val color = runCatching { Color.parseColor(template.background?.color) }.getOrDefault(Color.WHITE)
                Canvas(it).drawColor(color)
            }
        view.post { onLoaded(bitmap) }
    }

    /**
     * The template's thumbnail as a file: its preview at [width] pixels wide (as [loadPreview] draws it) written
     * as a PNG to the template's cached thumbnail file, whose Uri is handed to [onLoaded].
     */
    fun loadThumbnail(view: View, template: Template, width: Int, onLoaded: (Uri) -> Any?) {
        loadPreview(view, template, width) { bitmap ->
            val file = android.support.v4.media.session.c_2.n(template.cacheThumbnailName ?: "template_${template.id}.png")
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            onLoaded(Uri.fromFile(file))
        }
    }
}
