/*
 * Epoxy model for a single camera tile. buildView makes an ImagePickerView with the camera icon
 * centred, bind attaches the stored click listener through Epoxy's wrapper, and unbind removes it.
 * The listener is its only field.
 */
package itemviews

import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.R

/** Epoxy's generated model of the picker's camera tile. */
class CameraModel_ : EpoxyModel<ImagePickerView>() {
    private var listener: OnModelClickListener<CameraModel_, ImagePickerView>? = null

    fun listener(listener: OnModelClickListener<CameraModel_, ImagePickerView>?): CameraModel_ =
        apply { this.listener = listener }

    override fun id(key: CharSequence?): CameraModel_ = apply { super.id(key) }

    override fun buildView(parent: ViewGroup): ImagePickerView = ImagePickerView(parent.context).apply {
        // CENTER leaves the icon unscaled in the square cell, replacing the CENTER_CROP the view
        // sets for photos.
        scaleType = ImageView.ScaleType.CENTER
        setImageResource(R.drawable.ic_camera_24dp)
    }

    override fun bind(view: ImagePickerView) =
        view.setOnClickListener(listener?.let { WrappedEpoxyModelClickListener(it) })

    /**
     * Cleared so a recycled cell stops calling this model's listener.
     */
    override fun unbind(view: ImagePickerView) = view.setOnClickListener(null)

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
}
