package itemviews

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/** Epoxy's generated model of a grid cell whose photo is not loaded yet. */
class LoadingEpoxyModel_ : EpoxyModel<ImagePickerView>() {

    override fun id(key: CharSequence?): LoadingEpoxyModel_ = apply { super.id(key) }

    override fun buildView(parent: ViewGroup): ImagePickerView = ImagePickerView(parent.context)

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
}
