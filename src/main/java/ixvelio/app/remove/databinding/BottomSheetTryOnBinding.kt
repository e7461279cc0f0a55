/*
 * Inflates the try-on bottom sheet's layout and keeps its image, try-on and close views, each
 * found once by id.
 */
package ixvelio.app.remove.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ixvelio.app.remove.R

/** View binding of layout/bottom_sheet_try_on.xml (TryOnBottomSheetFragment). */
class BottomSheetTryOnBinding(
    val root: View,
    @JvmField val image: ImageView,
    @JvmField val tryOnButton: View,
    @JvmField val closeButton: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetTryOnBinding {
            val root = inflater.inflate(R.layout.bottom_sheet_try_on, parent, attachToParent)
            // An id absent from the layout makes findViewById return null, which the constructor's
            // non-null parameters reject with an exception.
            return BottomSheetTryOnBinding(
                root, root.findViewById(R.id.image), root.findViewById(R.id.try_on_button), root.findViewById(R.id.close_button)
            )
        }
    }
}
