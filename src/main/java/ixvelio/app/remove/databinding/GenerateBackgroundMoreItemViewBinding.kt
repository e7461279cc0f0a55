package ixvelio.app.remove.databinding

import android.view.View

/** View binding of layout/generate_background_more_item_view.xml (GenerateMoreItemView): its root only, no view of it is used. */
class GenerateBackgroundMoreItemViewBinding(val root: View) {
    companion object {
        @JvmStatic
        fun bind(root: View) = GenerateBackgroundMoreItemViewBinding(root)
    }
}
