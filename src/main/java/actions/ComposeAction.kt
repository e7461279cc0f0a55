package actions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.State
import app.home3.HomeNavigator
import app.home3.HomeUiState
import app.home3.HomeViewModel
import app.premium.DealType

/**
 * Home screen's small lambdas (one R8 lambda group; [kind] picks the body, [first] and [second] are what it
 * captured):
 * 18 (analytics, showOnboarding) closes the onboarding dialog;
 * 19 (navigator, view model) the AI assistant prompt's "try" action: opens the assistant and drops the prompt;
 * 20 (navigator, ui state) the Pro button: the premium screen, with the limited deal while one is available;
 * 21 (context, header position) how far (dp) the list header has scrolled out of sight above the screen;
 * 22, the else (navigator, analytics) the account button: the settings screen.
 */
class ComposeAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        18 -> {
            (second as MutableState<Any?>).value = false
            Unit
        }
        19 -> {
            (first as HomeNavigator).handleServiceClick("assistant", null)
            (second as HomeViewModel).consumeFirstSection()
        }
        20 -> {
            val state = (second as State<Any?>).value as HomeUiState
            (first as HomeNavigator).openProUpgrade(if (state.limitedDealAvailable) DealType.LIMITED_DEAL else DealType.NORMAL)
        }
        // How far (dp) home's list head has scrolled out of sight above the screen (its bottom edge's
        // position negated): above zero shows the sticky top bar (app.home3.FloatStateLambda).
        21 -> -(second as ParcelableSnapshotMutableFloatState).floatValue / (first as Context).resources.displayMetrics.density
        else -> (first as HomeNavigator).openSettingScreen()
    }
}
