package ixvelio.app.remove.screen.picker

import android.net.Uri
import kotlinx.coroutines.flow.StateFlow
import state.ResultState

/**
 * The pickers' service launcher (PickerViewModel implements it; RenraLixViewModel hands its calls on
 * to it): prepares a picked image for a service and reports how that goes.
 */
interface PremiumResult {
    /** Back to Idle, unless a preparation is running. */
    fun reset()

    /** Prepares [uri] for [service]. */
    fun submit(uri: Uri, service: String)

    fun getState(): StateFlow<ResultState>
}
