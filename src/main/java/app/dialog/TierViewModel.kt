package app.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ix.createPreferenceFlows
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** ServicePickerSheet's view model: whether the user is Pro (the stored subscription flags), which the sheet hands its host. */
class TierViewModel : ViewModel() {
    val tierState: StateFlow<Boolean> = createPreferenceFlows().stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
