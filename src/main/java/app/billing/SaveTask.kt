package app.billing

import app.holder.TaskDaoCall
import dbutil.TransactionRunner
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl

/**
 * The task is written exactly as passed, inside a database transaction.
 */
suspend fun EnhanceTaskRepository.saveTask(task: EnhanceVideoTask) {
    TransactionRunner.execute(holder.database as IxveLioDatabase_Impl, TaskDaoCall(2, holder, task))
}
