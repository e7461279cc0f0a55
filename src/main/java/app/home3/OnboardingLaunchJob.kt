/*
 * Picks the onboarding section to show when home starts, reading and writing the application's
 * preferences and adding the chosen section to the view model. Checks run top to bottom. Each
 * shown section sets its preference after being added, so later launches fall through to the next
 * check. The premium section depends on the saved-state flag and sets no preference.
 */
package app.home3

import app.billing.CounterManager
import feature.FeatureType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ixvelio.app.remove.IxveLioApplication
import ix.getBooleanPref
import ix.getIntPref
import ix.isAlwaysEnabled
import ix.orFalse
import ix.putBooleanPref
import ix.putIntPref

// Shows at most one onboarding popup per launch, in a fixed order of priority.
class OnboardingLaunchJob(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sharedPref = IxveLioApplication.instance
        // While first_launch reads true, which is the default when it is absent, only the premium
        // section may appear and all later checks are skipped.
        if (sharedPref.getBooleanPref("first_launch", true)) {
            val shouldPremium = viewModel.savedState.get<Boolean>("bundle_should_open_premium").orFalse()
            if (shouldPremium && !isAlwaysEnabled()) {
                viewModel.addSection(PremiumOnboarding)
            }
            return
        }
        // A true result means the limited deal took this launch, so nothing else is queued.
        if (viewModel.refreshLimitedDeal()) return
        if (!sharedPref.getBooleanPref("IS_AI_ASSISTANT_ONBOARDING_SHOWN", false)) {
            // Only users with an active subscription whose serviceId is assistant see this;
            // otherwise the flag stays unset and is checked again on the next launch.
            val subs = CounterManager.activeSubscriptions()
            if (subs.any { it.serviceId == "assistant" }) {
                // Each popup waits one second before appearing.
                delay(1000L)
                viewModel.addSection(AssistantOnboarding)
                sharedPref.putBooleanPref("IS_AI_ASSISTANT_ONBOARDING_SHOWN", true)
                return
            }
        }
        if (!sharedPref.getBooleanPref("IS_PHOTO_COLLAGE_ONBOARDING_SHOWN", false) && viewModel.isFeatureEnabled("photo_collage")) {
            delay(1000L)
            viewModel.addSection(NewFeatureOnboardingState(FeatureType.PHOTO_COLLAGE))
            sharedPref.putBooleanPref("IS_PHOTO_COLLAGE_ONBOARDING_SHOWN", true)
            return
        }
        if (!sharedPref.getBooleanPref("IS_AI_SKIN_ONBOARDING_SHOWN", false) && viewModel.isFeatureEnabled("ai_skin")) {
            delay(1000L)
            viewModel.addSection(NewFeatureOnboardingState(FeatureType.AI_SKIN))
            sharedPref.putBooleanPref("IS_AI_SKIN_ONBOARDING_SHOWN", true)
            return
        }
        // Only status 0 shows it, and writing 1 stops it on later launches.
        if (sharedPref.getIntPref("VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS") == 0 && viewModel.isFeatureEnabled("enhance_video")) {
            delay(1000L)
            viewModel.addSection(NewFeatureOnboardingState(FeatureType.VIDEO_ENHANCER))
            sharedPref.putIntPref("VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS", 1)
            return
        }
        if (!sharedPref.getBooleanPref("IS_SUPER_ERASE_ONBOARDING_SHOWN", false)) {
            delay(1000L)
            viewModel.addSection(VelvaVelOnboarding)
            sharedPref.putBooleanPref("IS_SUPER_ERASE_ONBOARDING_SHOWN", true)
            return
        }
        val shouldPremium = viewModel.savedState.get<Boolean>("bundle_should_open_premium").orFalse()
        if (shouldPremium && !isAlwaysEnabled()) {
            viewModel.addSection(PremiumOnboarding)
        }
    }
}
