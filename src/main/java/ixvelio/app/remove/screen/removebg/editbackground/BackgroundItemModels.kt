/*
 * Builds the background list's items in code: three picker texts, a spacer, colour swatches and
 * photo thumbnails. Each is an Epoxy model whose chained setters store props that bind applies to
 * the view. Sizes come from one 56dp unit. Colour and photo clicks go through clickOf, which gives
 * the listener the model, a holder wrapping the row, the clicked view and the position.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.R

// Epoxy's data-binding models of the background list's items (what its processor writes from the
// item layouts): an item's props, its view, and the click it hands on.

private fun ViewGroup.itemSize() = (56 * resources.displayMetrics.density).toInt()

/** The large "pick a photo" item shown when there are no photos yet. */
class PhotoPickerItemLargeBindingModel_ : EpoxyModel<TextView>() {
    // Null until onClick is called; binding null removes any listener a reused view carried.
    private var onClick: View.OnClickListener? = null
    // Returns this type so the setter chain continues.
    override fun id(key: CharSequence?): PhotoPickerItemLargeBindingModel_ = apply { super.id(key) }
    // The lambda is stored here and attached only in bind.
    fun onClick(listener: (View) -> Unit) = apply { onClick = View.OnClickListener(listener) }
    // 0: no layout resource, the view comes from buildView.
    override fun getDefaultLayout(): Int = 0
    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
        // Three units wide and one high: at density 2, 336 by 112 pixels.
        layoutParams = ViewGroup.LayoutParams(parent.itemSize() * 3, parent.itemSize())
        gravity = Gravity.CENTER
        setText(R.string.edit_background_pick_photo)
    }
    override fun bind(view: TextView) = view.setOnClickListener(onClick)
}

/** The small "pick a photo" item before the photos. */
class PickerItemBindingModel_ : EpoxyModel<TextView>() {
    private var onClick: View.OnClickListener? = null
    override fun id(key: CharSequence?): PickerItemBindingModel_ = apply { super.id(key) }
    fun onClick(listener: (View) -> Unit) = apply { onClick = View.OnClickListener(listener) }
    override fun getDefaultLayout(): Int = 0
    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(parent.itemSize(), parent.itemSize())
        gravity = Gravity.CENTER
        text = "+"
    }
    override fun bind(view: TextView) = view.setOnClickListener(onClick)
}

/** The gap between two items. */
class SpaceBindingModel_ : EpoxyModel<Space>() {
    override fun id(key: CharSequence?): SpaceBindingModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = 0
    override fun buildView(parent: ViewGroup): View = Space(parent.context).apply {
        // A sixth of a unit wide, by integer division: at density 2, 112 / 6 gives 18 pixels.
        layoutParams = ViewGroup.LayoutParams(parent.itemSize() / 6, parent.itemSize())
    }
}

/** The "pick a colour" item before the colours. */
class ColorPickerItemBindingModel_ : EpoxyModel<TextView>() {
    private var onClick: View.OnClickListener? = null
    override fun id(key: CharSequence?): ColorPickerItemBindingModel_ = apply { super.id(key) }
    fun onClick(listener: (View) -> Unit) = apply { onClick = View.OnClickListener(listener) }
    override fun getDefaultLayout(): Int = 0
    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(parent.itemSize(), parent.itemSize())
        gravity = Gravity.CENTER
        setText(R.string.edit_background_more_colors)
    }
    override fun bind(view: TextView) = view.setOnClickListener(onClick)
}

/** The data-binding holder of an item's view. */
class PhotoItemBindingItemBindingModel_ {
    /**
     * Wraps the clicked row so model click listeners receive a holder.
     */
    class Holder(val view: View)
}

/** A click on a data-binding item: its model, its holder, the view and the row's position. */
private fun <T : EpoxyModel<*>> clickOf(listener: OnModelClickListener<T, PhotoItemBindingItemBindingModel_.Holder>) =
    WrappedEpoxyModelClickListener<T, View> { model, row, clicked, position ->
        listener.onClick(model, PhotoItemBindingItemBindingModel_.Holder(row), clicked, position)
    }

/** One colour; the chosen one has a thick frame. */
class ColorItemBindingModel_ : EpoxyModel<View>() {
    /**
     * Null until colorType is set.
     */
    private var colorType: BackgroundType.Color? = null
    /**
     * White is drawn if color is never set.
     */
    private var color: String = "#FFFFFF"
    private var isSelected = false
    private var onClick: View.OnClickListener? = null
    override fun id(key: CharSequence?): ColorItemBindingModel_ = apply { super.id(key) }
    fun colorType(colorType: BackgroundType.Color) = apply { this.colorType = colorType }
    /**
     * Throws if the setter was never called.
     */
    fun colorType(): BackgroundType.Color = colorType!!
    fun color(color: String) = apply { this.color = color }
    fun isSelected(isSelected: Boolean) = apply { this.isSelected = isSelected }
    /**
     * Wrapped by clickOf, so the listener gets this model and can read colorType() from it.
     */
    fun onClick(listener: OnModelClickListener<ColorItemBindingModel_, PhotoItemBindingItemBindingModel_.Holder>) =
        apply { onClick = clickOf(listener) }
    override fun getDefaultLayout(): Int = 0
    override fun buildView(parent: ViewGroup): View = View(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(parent.itemSize(), parent.itemSize())
    }
    override fun bind(view: View) {
        view.background = GradientDrawable().apply {
            // parseColor throws on text it cannot read as a colour.
            setColor(Color.parseColor(this@ColorItemBindingModel_.color))
            // Widths are raw pixels, not dp: the chosen swatch gets 8 in blue, the others 2 in
            // grey.
            setStroke(if (isSelected) 8 else 2, if (isSelected) Color.parseColor("#2979FF") else Color.GRAY)
        }
        view.isSelected = isSelected
        // A swatch has no text: its colour is its word.
        view.contentDescription = color
        view.setOnClickListener(onClick)
    }
}

/** One photo, shown by its thumbnail; the chosen one is marked selected. */
class PhotoItemBindingModel_ : EpoxyModel<ImageView>() {
    private var photoUrl = ""
    private var thumbnailId = ""
    /**
     * Null until photoType is set; the getter throws before that.
     */
    private var photoType: BackgroundType.Photo? = null
    private var isSelected = false
    private var onClick: View.OnClickListener? = null
    override fun id(key: CharSequence?): PhotoItemBindingModel_ = apply { super.id(key) }
    fun isSelected(isSelected: Boolean) = apply { this.isSelected = isSelected }
    fun photoUrl(photoUrl: String) = apply { this.photoUrl = photoUrl }
    fun photoUrl(): String = photoUrl
    fun thumbnailId(thumbnailId: String) = apply { this.thumbnailId = thumbnailId }
    fun photoType(photoType: BackgroundType.Photo) = apply { this.photoType = photoType }
    /**
     * Throws if photoType was never set.
     */
    fun photoType(): BackgroundType.Photo = photoType!!
    fun onClick(listener: OnModelClickListener<PhotoItemBindingModel_, PhotoItemBindingItemBindingModel_.Holder>) =
        apply { onClick = clickOf(listener) }
    override fun getDefaultLayout(): Int = 0
    override fun buildView(parent: ViewGroup): View = ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(parent.itemSize(), parent.itemSize())
        // Fills the square, cropping the photo's longer side.
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    override fun bind(view: ImageView) {
        // An item with a thumbnail id loads that. One without loads photoUrl. Coil loads the image
        // off the main thread.
        view.load(Uri.parse(thumbnailId.ifEmpty { photoUrl }))
        // Only the selected state marks the chosen photo; unlike a swatch, it gets no frame here.
        view.isSelected = isSelected
        view.setOnClickListener(onClick)
    }
}
