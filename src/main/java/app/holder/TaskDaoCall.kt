package app.holder

import androidx.sqlite.SQLiteConnection
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.repository.room.EnhanceVideoTaskDao_Impl

/**
 * The statements of the task DAO's writes (EnhanceVideoTaskDao_Impl), run on the connection of a
 * transaction: kind 2 writes the task [arg] (insert or replace), kind 3 deletes the tasks whose ids are
 * in the list [arg] (the kinds the tree makes).
 */
class TaskDaoCall(private val kind: Int, private val holder: EnhanceVideoTaskDao_Impl, private val arg: Any?) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            2 -> holder.insertAdapter.insert(connection, arg as EnhanceVideoTask)
            3 -> {
                val taskIds = arg as List<*>
                val placeholders = taskIds.joinToString(",") { "?" }
                connection.prepare("DELETE FROM EnhanceVideoTask WHERE taskId IN ($placeholders)").use { statement ->
                    taskIds.forEachIndexed { index, id -> statement.bindText(index + 1, id as String) }
                    statement.step()
                }
            }
        }
    }
}
