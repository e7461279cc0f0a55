package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The layer of texts and stickers over the editor's photo: the graphic views made so far
 * (graphicViews) and those shown now (in graphicContainer, this view itself).
 */
class EditorGraphicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    graphic.GraphicItemView.Listener {
    val graphicViews = ArrayList<View>()
    val graphicContainer: FrameLayout get() = this

    /** The graphic views shown now. */
    val views: List<View> get() = (0 until childCount).map { getChildAt(it) }

    /** Hears the views the layer shows after one is added (the canvas's graphic listener: the history's step). */
    var selectionListener: StickerSelectionListener? = null

    fun addGraphicView(view: View) {
        graphicViews += view
        addView(view)
        selectionListener?.onStickerItemClicked(ViewIdsState(views.map { it.id }))
    }

    /** The side of the square a new object (BitmapApplyAction) starts as: half the layer's shorter side, 160 dp before layout. */
    val objectSize: Int
        get() = if (width > 0 && height > 0) minOf(width, height) / 2
        else (160 * resources.displayMetrics.density).toInt()

    /** Adds an object (a bitmap put on the photo) as one more graphic view. */
    fun addObjectView(view: View) = addGraphicView(view)

    /** A graphic view of this layer, as DelayedStickerDismiss dismisses it: its selection (frame) taken away. */
    class Item(val view: View) {
        fun dismiss() {
            view.isSelected = false
        }
    }

    /** The graphic view with the id [id] (null when none has it). */
    fun getStickerItem(id: Int?): Item? = graphicViews.firstOrNull { id != null && it.id == id }?.let(::Item)

    fun clearAll() {
        graphicViews.clear()
        removeAllViews()
    }

    /** A tapped graphic becomes the only selected one. */
    override fun onGraphicClick(graphic: graphic.GraphicItemView) {
        clearSelection()
        graphic.isSelected = true
    }

    fun clearSelection() {
        views.forEach { it.isSelected = false }
    }
}
