/*
 * Loads the task, then runs TaskDaoCall 2 with its toFailedTask() value through Room's
 * performSuspending.
 */
package app.billing

import app.holder.TaskDaoCall
import androidx.room.util.performSuspending
import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl

suspend fun EnhanceTaskRepository.markTaskFailed(taskId: String) {
    // An unknown id returns without any write.
    val task = holder.getTaskById(taskId) ?: return
    performSuspending(holder.database as IxveLioDatabase_Impl, false, true, TaskDaoCall(2, holder, task.toFailedTask()))
}
