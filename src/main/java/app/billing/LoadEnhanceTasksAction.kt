package app.billing

import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** The stored video enhance tasks as they are now (the first value of the task DAO's list flow). */
class LoadEnhanceTasksAction(
    private val repository: EnhanceTaskRepository,
) : suspend (CoroutineScope) -> List<EnhanceVideoTask> {
    override suspend fun invoke(scope: CoroutineScope): List<EnhanceVideoTask> =
        repository.holder.getAllTasks().first()
}
