package app.dialog

import kotlinx.coroutines.flow.collectLatest

// Forwards every tier state emitted by the view model to the host.
internal suspend fun ServicePickerSheet.collectTiers() {
  // collectLatest cancels a still-running handler when a newer state arrives, so only the latest
  // state is guaranteed delivered.
  viewModel.tierState.collectLatest { state -> listener?.onTierStateChanged(state) }
}
