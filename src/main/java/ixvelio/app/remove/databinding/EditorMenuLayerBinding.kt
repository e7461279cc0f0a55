package ixvelio.app.remove.databinding

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R

/** View binding of layout/editor_menu_layer.xml (EditorMenuLayerView): the layer list and its Done. */
class EditorMenuLayerBinding(val root: View, val btnDone: TextView, val rcvLayer: EpoxyRecyclerView) {
    /** The layer list under the name uw.smoothScrollToPositionAfterDelay reads it by. */
    val recyclerView: EpoxyRecyclerView get() = rcvLayer

    companion object {
        @JvmStatic
        fun bind(view: View): EditorMenuLayerBinding {
            fun <T : View> find(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return EditorMenuLayerBinding(view, find(R.id.btn_done), find(R.id.rcv_layer))
        }
    }
}
