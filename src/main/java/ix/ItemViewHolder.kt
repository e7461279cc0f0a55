/*
 * An Epoxy holder base that keeps the bound root view in itemView, which throws if read before
 * bindView runs. Its companion builds a MultiHolder from ViewIdProperty.view for a root id.
 */
package ix

import android.view.View
import androidx.annotation.IdRes
import app.holder.MultiHolder
import norvitra.home.ViewIdProperty
import com.airbnb.epoxy.EpoxyHolder

abstract class ItemViewHolder : EpoxyHolder() {
    lateinit var itemView: View
    public override fun bindView(itemView: View) {
        this.itemView = itemView
    }

    companion object {
        fun <V : View> createLoadingModel(@IdRes rootViewId: Int): MultiHolder<V> =
            MultiHolder(ViewIdProperty.view(rootViewId))
    }
}
