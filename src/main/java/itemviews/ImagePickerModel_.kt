/*
 * Epoxy model that binds one photo uri and an optional click listener to an ImagePickerView. bind
 * loads the uri and attaches the listener, and unbind detaches only the listener. The id overloads
 * return this type, so calls can chain.
 */
package itemviews

import android.net.Uri
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/** Epoxy's generated model of ImagePickerView: one photo of the picker's grid. */
class ImagePickerModel_ : EpoxyModel<ImagePickerView>() {
    private var imageUri: Uri? = null
    private var clickListener: OnModelClickListener<ImagePickerModel_, ImagePickerView>? = null

    /**
     * Throws IllegalStateException if imageUri(uri) was never called.
     */
    fun imageUri(): Uri = checkNotNull(imageUri) { "A value is required for imageUri" }

    fun imageUri(uri: Uri): ImagePickerModel_ = apply { imageUri = uri }

    fun clickListener(listener: OnModelClickListener<ImagePickerModel_, ImagePickerView>?): ImagePickerModel_ =
        apply { clickListener = listener }

    override fun id(id: Long): ImagePickerModel_ = apply { super.id(id) }

    /**
     * Keys the model by several char sequences; the spread passes the extra keys on as Epoxy's
     * vararg.
     */
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): ImagePickerModel_ =
        apply { super.id(key, *otherKeys) }

    override fun buildView(parent: ViewGroup): ImagePickerView = ImagePickerView(parent.context)

    override fun bind(view: ImagePickerView) {
        // Passes the nullable field directly. setImageUri clears the old drawable first, so a null
        // uri leaves the cell blank rather than showing an earlier photo.
        view.setImageUri(imageUri)
        view.setOnClickListener(clickListener?.let { WrappedEpoxyModelClickListener(it) })
    }

    /**
     * The drawable is not cleared here; the next bind's setImageUri clears it.
     */
    override fun unbind(view: ImagePickerView) = view.setOnClickListener(null)

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
}
