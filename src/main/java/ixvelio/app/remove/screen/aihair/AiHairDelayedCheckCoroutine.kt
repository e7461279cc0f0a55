/*
 * Shows the ad from premiumChecker if it is ready, waits 300 ms, then reloads the hair screen's
 * data.
 */
package ixvelio.app.remove.screen.aihair

import kotlinx.coroutines.delay

suspend fun AiHairDelayedCheckCoroutine(activity: AiHairActivity) {
    if (activity.premiumChecker.isReady()) {
        activity.premiumChecker.show(activity) { }
        delay(300)
    }

    activity.viewModel.refreshAll()
}
