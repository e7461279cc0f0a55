/*
 * Handles the remove-watermark sheet's controls by action code. Close logs and dismisses. Premium
 * opens the plan screen with a source tag and then dismisses. The remaining code removes the
 * watermark once, after an ad when ads are enabled.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import ads.AdManager as MediaAdManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.premium.PremiumPlanIntents

/** Click handler for the remove-watermark sheet; [action] is 0 close, 1 go premium, else watch an ad. */
class RemoveWatermarkClickListener(
    val sheet: RemoveWatermarkSheet,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // dismissAllowingStateLoss lets the sheet close even after its state has been
                // saved.
                sheet.dismissAllowingStateLoss()
                Firebase.analytics.logEvent("LOGO_REMOVE_POPUP_CLICK_CLOSE", Bundle())
                return
            }
            1 -> {
                val context = sheet.requireContext()
                sheet.startActivity(PremiumPlanIntents.createIntent(context, "remove_watermark_popup"))
                Firebase.analytics.logEvent("LOGO_REMOVE_POPUPCLICK_PRO", Bundle())
                sheet.dismissAllowingStateLoss()
                return
            }
            else -> {
                Firebase.analytics.logEvent("LOGO_REMOVE_POPUPCLICK_ADS", Bundle())
                // Reading viewModel here creates it on first access; it must be an ads AdManager,
                // or this cast throws.
                val adManager = sheet.viewModel as MediaAdManager
                val activity = sheet.requireActivity()
                // Callback code 1 sends the KEY_REMOVE_ONCE result under the sheet's result key,
                // marks the watermark disabled by ads and dismisses the sheet.
                val callback = RemoveWatermarkCallback(sheet, 1)
                // Without an ad to show, the reward is granted straight away.
                if (adManager.isAdEnabled()) {
                    adManager.adLoader.show(activity, callback)
                } else {
                    callback.invoke(true)
                }
                return
            }
        }
    }
}
