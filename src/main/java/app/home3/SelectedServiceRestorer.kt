/*
 * Reads the home-onboarding flag and returns at once. The later steps would wait 500 ms, read
 * SELECTED_SERVICE and, when buildInstructionTarget yields a target, store it in
 * pendingInstructionState.
 */
package app.home3

import ix.getBooleanPref
import ix.getStringPref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.IxveLioApplication

class SelectedServiceRestorer(private val viewModel: HomeViewModel) {
    suspend fun restore() {
        IxveLioApplication.instance.getBooleanPref("IS_HOME_ONBOARDING_SHOWN", false)
        // Restoring the selected service is switched off; the code below never runs.
        if (true) return
        delay(500)
        val selectedService = IxveLioApplication.instance.getStringPref("SELECTED_SERVICE").orEmpty()
        viewModel.buildInstructionTarget(selectedService)?.let { target ->
            viewModel.pendingInstructionState.update { target }
        }
    }
}
