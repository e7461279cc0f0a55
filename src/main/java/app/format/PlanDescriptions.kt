package app.format

import androidx.compose.runtime.Composer
import app.billing.BillingPlan
import ixvelio.app.remove.R

/** The premium plan card's last line (PremiumPlanCardContent), worded as the premium sheet words it (ApplyPlanUi). */
object PlanDescriptions {
    fun planDescription(plan: BillingPlan, composer: Composer): String =
        com.facebook.appevents.i_2.J(
            if (plan.isOneTime()) R.string.premium_plan_subtitle_one_time_purchase else R.string.premium_plan_prompt_cancel_anytime,
            composer,
        )
}
