package app.dialog

import app.helpers.AppHelpers
import android.view.View
import android.widget.FrameLayout
import base.BaseBottomSheetDialog
import ix.setWatermarkDisabledByAds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ixvelio.app.remove.R

/**
 * Callback of the remove-watermark sheet; [action] 0 expands the sheet once its view is measured,
 * anything else reports a one-time watermark removal after the ad.
 */
class RemoveWatermarkCallback(
    val sheet: RemoveWatermarkSheet,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (action) {
            0 -> {
                // The argument must be the sheet's measured root view; any other value fails the
                // cast.
                val view = arg as View
                val dialog = sheet.dialog
                if (dialog != null) {
                    val layout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    if (layout != null) {
                        val bottomSheetBehavior = BottomSheetBehavior.from(layout)
                        // Peek height equals the measured height, so for example a 600 px view
                        // peeks at 600 px and shows in full.
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomSheetBehavior.peekHeight = view.measuredHeight
                    }
                }
            }
            else -> {
                // Listeners must register the request key "RemoveWaterMarkBottomSheet" to receive
                // KEY_REMOVE_ONCE.
                val bundle = com.bumptech.glide.c_2.e(Pair("KEY_REMOVE_ONCE", true))
                val fragment: BaseBottomSheetDialog = sheet
                AppHelpers.sendFragmentResult(bundle, "RemoveWaterMarkBottomSheet", fragment)
                // The stored flag is set alongside the one-time result, before the sheet is
                // dismissed.
                setWatermarkDisabledByAds(true)
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
