package enhancer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.EnhanceTaskRepository
import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One enhance task's card (AppHelpers.enhanceTaskSection): [task] starts blank (no card is drawn) until
 * [setTask] hands in the listed task; [refresh] reloads it from the database (its progress and status as the
 * upload worker stored them).
 */
class EnhanceTaskViewModel(private val repository: EnhanceTaskRepository) : ViewModel() {
    private val state = MutableStateFlow(EnhanceVideoTask())
    val task: StateFlow<EnhanceVideoTask> = state

    fun setTask(task: EnhanceVideoTask) {
        state.value = task
    }

    fun refresh() {
        val taskId = state.value.taskId
        if (taskId.isBlank()) return
        viewModelScope.launch {
            repository.holder.getTaskById(taskId)?.let { state.value = it }
        }
    }
}
