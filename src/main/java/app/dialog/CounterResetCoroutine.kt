/*
 * Runs counterSaveCoroutine under NonCancellable, so a counter save that has started finishes even
 * if its launching scope is cancelled.
 */
package app.dialog

import app.home.PremiumViewModel as PassportSelection
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun counterResetCoroutine(viewModel: PassportSelection, counterType: String) {
    withContext(NonCancellable) {
        counterSaveCoroutine(viewModel, counterType)
    }
}
