/*
 * Loads enhance-video tasks on the IO dispatcher from the repository held by HomeComposeActivity,
 * then opens the first task that is processing and passes its check, or shows the task list when
 * none qualifies.
 */
package app.home3

import app.billing.EnhanceTaskRepository
import app.billing.LoadEnhanceTasksAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.popup.createEnhanceVideoIntent
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.home.HomeComposeActivity

class OpenEnhanceTaskJob(private val activity: HomeComposeActivity) {
    suspend fun run() {
        val repository = activity.repository.value as EnhanceTaskRepository
        val tasks = withContext(Dispatchers.IO, LoadEnhanceTasksAction(repository)) as Iterable<EnhanceVideoTask>

        // An empty task list also falls through to the task list screen.
        val targetTask = tasks.firstOrNull { it.isProcessing() && it.isValidCallCheckResult() }

        if (targetTask != null) {
            val intent = createEnhanceVideoIntent(activity, targetTask)
            activity.startActivity(intent)
        } else {
            HomeComposeActivity.showEnhanceTasks(activity)
        }
    }
}
