/*
 * Runs a TaskDaoCall built with 3 and a one-element list holding the id, through Room's
 * performSuspending on the holder's database.
 */
package app.billing

import app.holder.TaskDaoCall
import androidx.room.util.performSuspending
import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl

suspend fun EnhanceTaskRepository.deleteTasksById(taskId: String) {
    performSuspending(holder.database as IxveLioDatabase_Impl, false, true, TaskDaoCall(3, holder, listOf(taskId)))
}
