/*
 * Shows at most one tooltip popup at a time, anchored above or below a view, and records its kind
 * in activeTooltips until it is dismissed. The content is measured before it is shown, so that the
 * arrow can be shifted under the anchor's centre and the popup centred over the anchor. Dismissal,
 * whether by the close button or by an outside touch, runs the caller's callback and frees the
 * slot for the next tooltip.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import dimens.dpToPx
import ixvelio.app.remove.R

object TooltipPopup {
    val activeTooltips = HashSet<TooltipKind>()

    fun show(
        anchorView: View,
        type: TooltipKind,
        gravity: Int,
        callback: (() -> Unit)?,
    ): PopupWindow? {
        // While any tooltip is open, a new request is refused and null is returned.
        if (activeTooltips.isNotEmpty()) return null

        val popupLayoutId =
            when (type) {
                TooltipKind.REFRESH_ANIME -> R.layout.tooltip_refresh_anime
                TooltipKind.ENHANCE_SLIDER -> R.layout.tooltip_enhance_slider
                TooltipKind.SUPER_ERASE_ONBOARDING -> R.layout.tooltip_super_erase_onboarding
                else -> R.layout.tool_tip_removal
            }

        val popupWindow =
            PopupWindow(anchorView.context).apply { isFocusable = false }

        val popupView =
            LayoutInflater.from(anchorView.context).inflate(popupLayoutId, null)
        // An unspecified measure gives the content's natural size, which is needed before showing
        // to compute the offsets.
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )

        popupWindow.contentView = popupView
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val locationOnScreen = IntArray(2)
        anchorView.getLocationInWindow(locationOnScreen)
        val popupSize =
            Size(
                popupWindow.contentView.measuredWidth,
                popupWindow.contentView.measuredHeight,
            )

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val imgArrow: ImageView = popupWindow.contentView.findViewById(R.id.imgArrow)
        val params = imgArrow.layoutParams as ConstraintLayout.LayoutParams
        // The arrow sits at the anchor's centre x minus 28 dp. For example, an anchor at x=100
        // that is 80 px wide, at 2 px per dp, gives 40 + (100 - 56) = 84.
        params.marginStart =
            anchorView.width / 2 + (locationOnScreen[0] - dpToPx(28, imgArrow.context))
        imgArrow.layoutParams = params

        // This centres the measured content on the anchor: width 300 and an 80 px anchor at x=100
        // give 100 - 110 = -10.
        val xOffset =
            locationOnScreen[0] - (popupSize.width - anchorView.width) / 2
        val yOffset =
            when (gravity) {
                // TOP places the popup above the anchor, raised by a further half of the anchor's
                // height; any other gravity places it just below the anchor.
                Gravity.TOP ->
                    locationOnScreen[1] - popupSize.height - anchorView.height / 2

                else -> locationOnScreen[1] + anchorView.height
            }

        popupWindow.isOutsideTouchable = true
        popupWindow.showAtLocation(
            anchorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, xOffset, yOffset)

        popupWindow.setOnDismissListener(
            object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    callback?.invoke()
                    activeTooltips.remove(type)
                }
            }
        )
        // The kind is recorded only after the popup is shown, and the dismiss listener removes it.
        activeTooltips.add(type)
        val btnClose = popupWindow.contentView.findViewById<View>(R.id.btnClose)
        // Every tooltip layout must contain btnClose and imgArrow, or the lookups fail.
        btnClose.setOnClickListener { popupWindow.dismiss() }
        return popupWindow
    }

}
