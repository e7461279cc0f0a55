/*
 * Callback for the resize bottom sheet whose behavior depends on kind: kind 0 only dismisses the
 * sheet, and any other kind treats the argument as a Template, logs an analytics event and
 * dismisses, posting the template's aspect ratio as a fragment result unless the template is the
 * original one.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.melvovan.data.template.Template

internal class ResizeSheetActions(
    private val fragment: ResizeBottomSheetFragment,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            fragment.dismiss()
            Unit
        }
        else -> {
            // The cast throws ClassCastException if a non-kind-0 action receives anything other
            // than a Template.
            val ratio = arg as Template
            if (ratio.id == "Template_Original_Id") {
                Firebase.analytics.logEvent("SNAP_BG_RESIZE_CLICK_ORG", Bundle())
            } else {
                Firebase.analytics.logEvent(
                    "SNAP_BG_BACKGROUND_GENERATION_CLICK_SIZE_TEMPLATE",
                    bundleOf("template_size" to ratio.getName(fragment.requireContext()))
                )
                // Listeners get the ratio under "data"; choosing the original template posts no
                // result at all, so the caller keeps its current size.
                fragment.setFragmentResult(
                    "ResizeBackgroundGenerationBottomSheetFragment",
                    bundleOf("data" to ratio.aspectRatio)
                )
            }
            fragment.dismiss()
            Unit
        }
    }
}
