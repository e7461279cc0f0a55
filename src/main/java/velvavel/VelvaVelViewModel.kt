package velvavel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.CounterManager
import ix.setVelvaVelEnabledFlag
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Whether super erase (VelvaVel) is switched on, as its settings screen shows it (app.velvavel.ui.ColdAccount). */
sealed interface VelvaVelUiState {
    data object Enabled : VelvaVelUiState

    data object Disabled : VelvaVelUiState
}

/**
 * The super erase switch's screen (app.velvavel.ui.VelvaVelRoute): its state is the stored flag
 * (CounterManager.isVelvaVelEnabled), a switch writes it (setVelvaVelEnabledFlag).
 */
class VelvaVelViewModel : ViewModel() {
    val uiState: StateFlow<VelvaVelUiState> = CounterManager.isVelvaVelEnabled
        .map { if (it) VelvaVelUiState.Enabled else VelvaVelUiState.Disabled }
        .stateIn(viewModelScope, SharingStarted.Eagerly, VelvaVelUiState.Disabled)

    fun setVelvaVelEnabled(enabled: Boolean) {
        viewModelScope.launch { setVelvaVelEnabledFlag(enabled) }
    }
}
