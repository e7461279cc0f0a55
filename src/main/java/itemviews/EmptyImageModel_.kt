/*
 * Epoxy model for a single centred message with a camera icon above it, built in code as a
 * TextView. It carries only a click listener, which bind attaches through Epoxy's wrapper and
 * unbind removes. id and spanSizeOverride are overridden to return this type, so calls can chain.
 */
package itemviews

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.R

/** Epoxy's generated model of the picker's empty state (no photos; a tap opens the camera). */
class EmptyImageModel_ : EpoxyModel<TextView>() {
    private var clickListener: OnModelClickListener<EmptyImageModel_, TextView>? = null

    fun clickListener(listener: OnModelClickListener<EmptyImageModel_, TextView>?): EmptyImageModel_ =
        apply { clickListener = listener }

    override fun id(key: CharSequence?): EmptyImageModel_ = apply { super.id(key) }

    /**
     * The callback decides how many grid spans the cell takes, for example a whole row.
     */
    override fun spanSizeOverride(callback: SpanSizeOverrideCallback?): EmptyImageModel_ =
        apply { super.spanSizeOverride(callback) }

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        // 48 dp of padding on each side: at density 3.0 this is 144 px.
        val padding = (48 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setText(R.string.image_picker_no_photos)
        // The drawable goes in the top slot, so the icon sits above the text.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_camera_24dp, 0, 0)
    }

    override fun bind(view: TextView) =
        view.setOnClickListener(clickListener?.let { WrappedEpoxyModelClickListener(it) })

    /**
     * Clears the listener so the recycled view can't call back into this model.
     */
    override fun unbind(view: TextView) = view.setOnClickListener(null)

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
}
