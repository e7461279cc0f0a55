/*
 * Passes the given task unchanged to a TaskDaoCall built with 2, the same code markTaskFailed
 * uses, inside Room's performSuspending.
 */
package app.billing

import app.holder.TaskDaoCall
import androidx.room.util.performSuspending
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl

suspend fun EnhanceTaskRepository.saveTask(task: EnhanceVideoTask) {
    performSuspending(holder.database as IxveLioDatabase_Impl, false, true, TaskDaoCall(2, holder, task))
}
