/*
 * Template card whose preview is pinned to a 1080:1440 width-to-height ratio (3:4) instead of the
 * ratio taken from the item.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

class TemplateItemViewRatio1080x1440(context: Context, set: AttributeSet?) :
    TemplateItemView2(context, set) {

    /**
     * A 360 px wide preview gets a 480 px height.
     */
    override fun applyAspectRatio() {
        binding.previewWithThumbnail.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "1080:1440"
        }
    }

}
