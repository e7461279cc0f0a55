package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/**
 * How the premium screen offers the free trial when it opens outside its plain mode (after onboarding,
 * as a popup or a deal), from Remote Config ONBOARDING_PLAN_CONFIG (key and JSON names chosen): whether
 * the free-trial switch is shown, and whether it starts on.
 */
data class OnboardingPlanConfig(
    @SerializedName("show_toggle")
    val showToggle: Boolean? = null,
    @SerializedName("switch_on")
    val switchOn: Boolean? = null,
)
