package app.ui.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uistate.PremiumUiState

/**
 * EnhanceTasksViewModel's start, launched from its constructor: follows the stored video enhance tasks
 * (the task DAO's list flow) and keeps [EnhanceTasksViewModel.uiState2] at their load state, LOADING
 * until the first list, then EMPTY for none and LOADED otherwise. The following job is the view
 * model's [EnhanceTasksViewModel.job], which onCleared cancels.
 */
class EnhanceTasksInitContinuation(
    private val viewModel: EnhanceTasksViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState2
        state.value = PremiumUiState.LOADING
        viewModel.job = scope.launch(Dispatchers.IO) {
            viewModel.repository.holder.getAllTasks().collect { tasks ->
                state.value = if (tasks.isEmpty()) PremiumUiState.EMPTY else PremiumUiState.LOADED
            }
        }
    }
}
