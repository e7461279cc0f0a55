package app.billing

import app.holder.TaskDaoCall
import androidx.room.util.performSuspending
import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl

/**
 * A missing task is skipped; otherwise progress becomes 20 and uploadedVideoAt the current time.
 */
suspend fun EnhanceTaskRepository.updateTaskTimestamp(taskId: String) {
    val task = holder.getTaskById(taskId) ?: return
    performSuspending(
        holder.database as IxveLioDatabase_Impl, false, true,
        TaskDaoCall(2, holder, task.copy(progress = 20, uploadedVideoAt = System.currentTimeMillis()))
    )
}
