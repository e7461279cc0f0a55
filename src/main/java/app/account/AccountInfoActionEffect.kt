/*
 * Acts as a no-argument callback that runs one account action picked by kind: 0 mails feedback, 1
 * starts the intent from PremiumPlanIntents.createIntent, and any other value finishes the
 * activity.
 */
package app.account

import app.premium.PremiumPlanIntents
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.account.AccountInfoActivity
import ix.sendFeedbackMail

class AccountInfoActionEffect(
    private val activity: AccountInfoActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The fixed string is formatted into the rating_email_subject resource to build
                // the mail subject.
                val subject =
                    activity.getString(
                        R.string.rating_email_subject,
                        "7.4.0",
                    )
                activity.sendFeedbackMail(subject)
            }
            1 ->
                activity.startActivity(
                    PremiumPlanIntents.createIntent(
                        activity,
                        "",
                    ),
                )
            else ->
                activity.finish()
        }
    }
}
