/*
 * Handles the three buttons of DailyLimitDialogFragment, with action picking the branch. Action 0
 * closes the dialog, 1 opens the premium plan screen and then closes it, and any other value
 * starts the rewarded-ad flow. Every branch logs an analytics event tagged with the dialog's
 * service name. The ad flow hands its result to AdResultCallback in mode 1, which either resets
 * the counter or warns the user.
 */
package app.dialog

import android.view.View
import androidx.core.os.bundleOf
import ads.AdManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.premium.PremiumPlanIntents

class DailyLimitClickListener(
    private val dialog: DailyLimitDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.dismissAllowingStateLoss()
                Firebase.analytics.logEvent(
                    "TOOL_EDITOR_LIMIT_POPUP_CLICK_CLOSE",
                    bundleOf("current_tool_name" to dialog.getService())
                )
            }

            1 -> {
                // requireContext and startActivity need an attached fragment, so the dialog is
                // dismissed only after the launch.
                val intent = PremiumPlanIntents.createIntent(dialog.requireContext(), "daily_limit_popup")
                dialog.startActivity(
                    intent
                )
                Firebase.analytics.logEvent(
                    "TOOL_EDITOR_LIMIT_POPUP_CLICK_REMOVE_LIMIT",
                    bundleOf("current_tool_name" to dialog.getService())
                )
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                Firebase.analytics.logEvent(
                    "TOOL_EDITOR_LIMIT_POPUP_CLICK_WATCH_ADS",
                    bundleOf("current_tool_name" to dialog.getService())
                )

                val adManager: AdManager = dialog.adManager
                val requireActivity = dialog.requireActivity()
                // Mode 1 makes the callback treat its argument as the Boolean reward result.
                val callback = AdResultCallback(dialog, 1)

                // Without ads the reward is granted right away; otherwise show the rewarded ad or load it first
                if (!adManager.canShowAds()) {
                    callback(true)
                } else if (adManager.rewardedAd.isLoaded()) {
                    adManager.rewardedAd.show(requireActivity, callback)
                } else {
                    // A load is started before adLoader is shown, and whatever result adLoader
                    // reports is forwarded unchanged to the callback.
                    adManager.rewardedAd.load()
                    adManager.adLoader.show(requireActivity) { callback(it) }
                }
            }
        }
    }

}
