package app.billing

import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the stored tasks again (the task list as it is after a write). */
suspend fun EnhanceTaskRepository.refreshTasks(): List<EnhanceVideoTask> =
    withContext(Dispatchers.IO, LoadEnhanceTasksAction(this))
