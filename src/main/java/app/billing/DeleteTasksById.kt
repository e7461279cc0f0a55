package app.billing

import app.holder.TaskDaoCall
import dbutil.TransactionRunner
import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl

/**
 * The single id is wrapped in a list and deleted inside a transaction.
 */
suspend fun EnhanceTaskRepository.deleteTasksById(taskId: String) {
    TransactionRunner.execute(holder.database as IxveLioDatabase_Impl, TaskDaoCall(3, holder, listOf(taskId)))
}
