/*
 * Epoxy model that shows one album as a plain TextView built in code. The builder setters store
 * the album and an optional click listener. bind writes "name (count)" and attaches the listener,
 * and unbind detaches it. getDefaultLayout throws instead of naming a layout.
 */
package items

import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import gallery.Album

/** Epoxy's generated model of one row of the picker's album list: the album's name and photo count. */
class AlbumItemModel_ : EpoxyModel<TextView>() {
    private var album: Album? = null
    private var clickListener: OnModelClickListener<AlbumItemModel_, TextView>? = null

    /**
     * Throws IllegalStateException when no album was set, so album(album) must be called before
     * the model is bound.
     */
    fun album(): Album = checkNotNull(album) { "A value is required for album" }

    fun album(album: Album): AlbumItemModel_ = apply { this.album = album }

    fun clickListener(listener: OnModelClickListener<AlbumItemModel_, TextView>?): AlbumItemModel_ =
        apply { clickListener = listener }

    override fun id(key: CharSequence?): AlbumItemModel_ = apply { super.id(key) }

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        // 16 dp in pixels: at density 2.0 this is 32 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        textSize = 16f
        setTextColor(0xFF252638.toInt())
    }

    override fun bind(view: TextView) {
        // An album named Camera with 12 photos shows "Camera (12)".
        view.text = album().let { "${it.name} (${it.imageCount})" }
        // A null listener clears any earlier one; otherwise Epoxy's wrapper adapts the model
        // listener to a plain click listener.
        view.setOnClickListener(clickListener?.let { WrappedEpoxyModelClickListener(it) })
    }

    /**
     * Drops the listener so a recycled view doesn't keep this model's click.
     */
    override fun unbind(view: TextView) = view.setOnClickListener(null)

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
}
