/*
 * Inflates the resize bottom sheet's layout and keeps its cancel view and options list, each found
 * once by id.
 */
package ixvelio.app.remove.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R

/** View binding of layout/background_generation_resize_bottom_sheet.xml (ResizeBottomSheetFragment). */
class BackgroundGenerationResizeBottomSheetBinding(
    val root: View,
    @JvmField val ivCancel: View,
    @JvmField val rcvOptions: EpoxyRecyclerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BackgroundGenerationResizeBottomSheetBinding {
            // With attachToParent true and a parent given, inflate returns the parent, so root is
            // then the parent and the lookups search all of it.
            val root = inflater.inflate(R.layout.background_generation_resize_bottom_sheet, parent, attachToParent)
            return BackgroundGenerationResizeBottomSheetBinding(root, root.findViewById(R.id.ivCancel), root.findViewById(R.id.rcvOptions))
        }
    }
}
