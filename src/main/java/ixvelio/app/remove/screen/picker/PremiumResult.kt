package ixvelio.app.remove.screen.picker

import android.net.Uri
import kotlinx.coroutines.flow.StateFlow
import state.ResultState

/**
 * What happens to the photo picked for a tool (PickerViewModel): submit prepares it for [service], getState
 * tells how far that got, reset forgets a finished result. The picker view models hand these on to it.
 */
interface PremiumResult {
    fun reset()

    fun submit(uri: Uri, service: String)

    fun getState(): StateFlow<ResultState>
}
