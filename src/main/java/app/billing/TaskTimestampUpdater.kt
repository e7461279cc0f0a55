package app.billing

import app.holder.TaskDaoCall
import dbutil.TransactionRunner
import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl

/**
 * A missing task is skipped; otherwise progress becomes 20 and createTime the current time.
 */
suspend fun EnhanceTaskRepository.updateTaskTimestamp(taskId: String) {
    val task = holder.getTaskById(taskId) ?: return
    TransactionRunner.execute(
        holder.database as IxveLioDatabase_Impl,
        TaskDaoCall(2, holder, task.copy(progress = 20, createTime = System.currentTimeMillis()))
    )
}
