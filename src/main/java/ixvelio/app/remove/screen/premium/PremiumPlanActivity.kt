/*
 * Shows the premium plan Compose screen, set up from the intent extras and stored preferences.
 * `onCreate` logs the launch source, picks the deal mode from an index, decides the watermark
 * toggle and the selected service, and writes all three into `plansState`. It then seeds the view
 * model's lifecycle result from the current subscription status, copies that result into
 * `plansState`, and refreshes. An observer finishes the screen whenever a successful result
 * arrives, which includes the seeded one for a subscribed user.
 */
package ixvelio.app.remove.screen.premium

import app.firebase.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import androidx.activity.compose.setContent
import app.home.BaseActivity
import androidx.compose.runtime.currentComposer
import androidx.core.os.bundleOf
import ix.getBooleanPref
import ix.getStringPref
import ix.isUserSubscribedBlocking
import ix.orFalse
import common.repeatOnStarted
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.premium.PremiumPlanContent
import app.premium.collectEvents
import premiumplan.PremiumResult
import app.premium.DealType as PremiumScreenMode
import app.premium.PremiumViewModel
import app.billing.CounterManager as ConfigRepository
import ixvelio.app.remove.IxveLioApplication
import ui.setStatusBarColorTransparent

class PremiumPlanActivity : BaseActivity() {

  override val viewModel: PremiumViewModel by viewModel()

  override fun onBackPressed() {
    // When this flag is set, back presses are swallowed entirely: nothing is logged and the screen
    // stays open.
    val shouldOpenHomeScreenAfterClose = intent
      .getBooleanExtra("should_open_home_screen_after_close", false)
    if (shouldOpenHomeScreenAfterClose) return
    super.onBackPressed()
    // Logged only after `super` has handled the back press.
    FirebaseAnalyticsHolder
      .analytics.logEvent("PREMIUM_PLAN_CLICK_BACK", Bundle())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val source = intent.getStringExtra("source").orEmpty()

    FirebaseAnalyticsHolder
      .analytics.logEvent("PREMIUM_PLAN_LAUNCH", Bundle().also {
        it.putAll(bundleOf("source" to source))
      })

    val screenModeInt = intent.getIntExtra("screen_mode", 2)
    // The extra is used as an index into the enum entries, with a default of 2 (the third entry).
    // An index outside the entries throws.
    val screenMode = PremiumScreenMode.entries[screenModeInt]

    // Outside the normal mode, the switch state comes from the onboarding config when its toggle is shown
    val showToggle = if (screenMode != PremiumScreenMode.NORMAL &&
      ConfigRepository.getOnboardingPlanConfig()?.showToggle.orFalse()) {
      // A missing onboarding config counts as false. For example, in POPUP mode with `showToggle`
      // true and `switchOn` false, `watermarkEnabled` becomes false. NORMAL mode, or a hidden
      // toggle, gives true.
      ConfigRepository.getOnboardingPlanConfig()?.switchOn.orFalse()
    } else {
      true
    }

    // A missing or empty stored service falls back to `"remove_object"`.
    val service = IxveLioApplication.instance.getStringPref("SELECTED_SERVICE").orEmpty()
      .takeIf { it.isNotEmpty() } ?: "remove_object"
    viewModel.plansState.update {
      it.copy(screenMode = screenMode, watermarkEnabled = showToggle, selectedService = service)
    }

    if (screenMode == PremiumScreenMode.POPUP) {
      FirebaseAnalyticsHolder
        .analytics.logEvent("PREMIUM_PLAN_POPUP_SHOW", Bundle())
    } else if (screenMode == PremiumScreenMode.LIMITED_DEAL) {
      FirebaseAnalyticsHolder
        .analytics.logEvent("LIMITED_DEAL_SCREEN_LAUNCH", Bundle())
    }

    window.setStatusBarColorTransparent(false)
    setContent {
        // The composable is invoked directly with the current composer and a changed-flags value
        // of 0.
        PremiumPlanContent(this, 1).invoke(currentComposer, 0)
    }

    repeatOnStarted(this) {
      viewModel.collectEvents(this@PremiumPlanActivity)
    }

    // A null result or an unsuccessful one leaves the screen open.
    viewModel.lifecycleEvents.observe(this) { result ->
      if (result?.success == true) finish()
    }

    // Both results carry the stored subscription type, or an empty string when none is stored. The
    // lifetime flag is read from preferences only in the subscribed case.
    val purchaseResult = if (isUserSubscribedBlocking()) {
      PremiumResult(
        success = true,
        billingCode = 8,
        dealType = IxveLioApplication.instance.getStringPref("SUBSCRIPTION_TYPE") ?: "",
        hasLifetimePurchased = IxveLioApplication.instance.getBooleanPref("IS_LIFETIME", false)
      )
    } else {
      PremiumResult(
        success = false,
        billingCode = 12,
        dealType = IxveLioApplication.instance.getStringPref("SUBSCRIPTION_TYPE") ?: "",
        hasLifetimePurchased = false
      )
    }
    viewModel.lifecycleEvents.value = purchaseResult
    // The same result is mirrored into `plansState` so the Compose UI can read it.
    viewModel.plansState.update { it.copy(purchaseResult = viewModel.lifecycleEvents.value) }
    // Runs after the seeded state is in place.
    viewModel.refreshAll()
  }

  /** Closes the screen, home first when the view model's navigator was asked for it (as the close button does). */
  fun closeScreen() {
    // Home is launched before `finish`, so it opens in place of this screen.
    if (viewModel.navigator.openHomeRequested) {
      app.home3.HomeLauncher.launchHome(this)
    }
    finish()
  }

  companion object {
    /** The screen's default flags, read (and not used) by the editor's filter click (ToolbarClickListener). */
    const val DEFAULT_FLAGS = 0
  }
}
