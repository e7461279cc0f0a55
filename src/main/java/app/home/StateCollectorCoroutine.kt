package app.home

import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels work for a state once a newer one arrives.
 */
suspend fun StateCollectorCoroutine(screen: SizeSheetContinuation) =
    screen.viewModel.stateFlow.collectLatest(PremiumUiState(screen, null))
