package videoenhance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.EnhanceTaskRepository
import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The video enhancer's task list (AppHelpers.enhanceTaskList): every stored enhance task, as the database holds them. */
class EnhanceListViewModel(repository: EnhanceTaskRepository) : ViewModel() {
    val tasks: StateFlow<List<EnhanceVideoTask>> =
        repository.holder.getAllTasks().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
