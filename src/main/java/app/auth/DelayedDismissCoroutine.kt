/*
 * Suspending block that waits 300 milliseconds, then requests focus on sheet.
 */
package app.auth

import androidx.compose.ui.focus.FocusRequester as SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedDismissCoroutine(@JvmField val sheet: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the launching scope during this wait skips the focus request.
        delay(300L)
        sheet.requestFocus()
    }
}
