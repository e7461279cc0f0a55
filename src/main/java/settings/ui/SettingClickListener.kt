/*
 * Routes clicks on the settings screen by a fixed action code. The actions are closing the screen,
 * toggling its switch, showing the privacy options form, opening premium, account or login, and
 * editor screens, opening web pages, sending feedback mail, and showing the rating or share
 * dialogs. Each instance holds one code and reads the activity's binding, view model and fragment
 * manager only when clicked. The web, feedback, rate and share actions log an analytics event
 * before acting.
 */
package settings.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.remove.handlers.ConsentManager
import com.google.android.ump.UserMessagingPlatform
import ix.sendFeedbackMail
import app.premium.PremiumPlanIntents
import app.dialog.RatingDialogFragment
import app.dialog.ShareDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.account.AccountInfoActivity
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity
import app.firebase.analytics.FirebaseAnalyticsHolder

// action selects which settings entry this listener handles
class SettingClickListener(
    private val activity: SettingActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // Inverts the switch's current checked state, so a click on this view toggles the
                // switch as well.
                activity.binding.settingSwitch.isChecked = !activity.binding.settingSwitch.isChecked
            }

            2 -> {
                val consentManager: ConsentManager = activity.consentManager
                // The result of the privacy options form is handed to a new
                // ConsentFormDismissListener.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, ConsentFormDismissListener())
            }

            3 -> {
                // Both premium entries open the same screen. Only the source string passed to
                // createIntent differs: "setting_premium_plan" here and "setting_premium_banner"
                // for code 4.
                activity.startActivity(
                    PremiumPlanIntents.createIntent(
                        activity, "setting_premium_plan"
                    )
                )
            }

            4 -> {
                activity.startActivity(
                    PremiumPlanIntents.createIntent(
                        activity, "setting_premium_banner"
                    )
                )
            }


            5 -> {
                // The state is read at click time, so the login or account screen is chosen from
                // the current state, not from the state when the listener was made.
                val isLoggedIn =
                    activity.viewModel.uiState.value.isLoggedIn
                if (isLoggedIn) {
                    activity.startActivity(Intent(activity, AccountInfoActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                }
            }

            6 -> {
                activity.startActivity(Intent(activity, EditorSettingActivity::class.java))
            }

            7 -> {
                FirebaseAnalyticsHolder.analytics.logEvent("SETTING_CLICK_TOS", Bundle())
                val termsOfServiceIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(activity.getString(R.string.terms_of_service_url))
                )
                // Any exception from starting the viewer, such as ActivityNotFoundException when
                // no app handles the URL, is swallowed, and the tap then does nothing.
                try {
                    activity.startActivity(termsOfServiceIntent)
                } catch (_: Exception) {
                }
            }


            8 -> {
                FirebaseAnalyticsHolder.analytics.logEvent("SETTING_CLICK_FAQ", Bundle())

                val faqIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(activity.getString(R.string.faq_url))
                )
                try {
                    activity.startActivity(faqIntent)
                } catch (_: Exception) {
                }
            }

            9 -> {
                FirebaseAnalyticsHolder.analytics.logEvent("SETTING_CLICK_FEEDBACK", Bundle())
                // This fixed version string is formatted into the subject resource, e.g. as its
                // first format argument.
                val version = "7.4.0"
                val subject = activity.getString(R.string.rating_email_subject, version)
                activity.sendFeedbackMail(subject)
            }

            10 -> {
                FirebaseAnalyticsHolder.analytics.logEvent("SETTING_CLICK_RATE", Bundle())
                RatingDialogFragment().show(activity.supportFragmentManager, "RatingDialogFragment")
            }

            else -> {
                // Any code outside 0 to 10 ends up here and opens the share dialog.
                FirebaseAnalyticsHolder.analytics.logEvent("SETTING_CLICK_SHARE", Bundle())
                ShareDialogFragment().show(activity.supportFragmentManager, "ShareDialogFragment")
            }
        }
    }
}
