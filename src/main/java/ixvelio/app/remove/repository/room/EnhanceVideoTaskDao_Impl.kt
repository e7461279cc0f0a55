/*
 * Reads and writes enhance tasks in the table EnhanceVideoTask, one row per taskId. Every read
 * builds its tasks with readTask. getAllTasks is a Flow that Room re-runs whenever the table is
 * written, and getTaskById is a single read-only query. Each write runs in a transaction through
 * performSuspending. deleteAll runs its own statement, while insert and deleteByIds hand their
 * work to TaskDaoCall, which they tell apart by its first argument.
 */
package ixvelio.app.remove.repository.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.holder.TaskDaoCall
import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [EnhanceVideoTaskDao], as room-compiler generates it for the JVM runtime
 * (the app's generated code). Writes run in a transaction through [TaskDaoCall]; the repository's
 * task functions (app.billing) call the same pieces.
 */
class EnhanceVideoTaskDao_Impl(val database: RoomDatabase) : EnhanceVideoTaskDao {
    /** INSERT OR REPLACE of a whole task, columns in the entity's order. */
    val insertAdapter: EntityInsertAdapter<EnhanceVideoTask> = object : EntityInsertAdapter<EnhanceVideoTask>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `EnhanceVideoTask` (`taskId`,`originPath`,`quality`,`signedUrl`,`progress`,`createdAt`,`status`,`downloadUrl`,`uploadedVideoAt`,`workId`,`enhancePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        // Indices are 1-based and follow the column list in createQuery. Nullable fields bind SQL
        // NULL, and progress is widened from Int to Long.
        override fun bind(statement: SQLiteStatement, entity: EnhanceVideoTask) {
            statement.bindText(1, entity.taskId)
            statement.bindTextOrNull(2, entity.originPath)
            statement.bindTextOrNull(3, entity.quality)
            statement.bindTextOrNull(4, entity.signedUrl)
            statement.bindLong(5, entity.progress.toLong())
            statement.bindLongOrNull(6, entity.createdAt)
            statement.bindTextOrNull(7, entity.status)
            statement.bindTextOrNull(8, entity.downloadUrl)
            statement.bindLongOrNull(9, entity.uploadedVideoAt)
            statement.bindTextOrNull(10, entity.workId)
            statement.bindTextOrNull(11, entity.enhancePath)
        }
    }

    /**
     * Passing the table name to createFlow ties this Flow to invalidation, so any write to
     * EnhanceVideoTask makes it query and emit the whole list again.
     */
    override fun getAllTasks(): Flow<List<EnhanceVideoTask>> =
        createFlow(database, false, arrayOf("EnhanceVideoTask")) { connection ->
            connection.prepare("SELECT * FROM EnhanceVideoTask").use { statement ->
                val tasks = ArrayList<EnhanceVideoTask>()
                while (statement.step()) tasks.add(readTask(statement))
                tasks
            }
        }

    override suspend fun getTaskById(taskId: String): EnhanceVideoTask? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM EnhanceVideoTask WHERE taskId = ?").use { statement ->
                statement.bindText(1, taskId)
                // taskId is the primary key, so at most one row matches, and no row gives null.
                if (statement.step()) readTask(statement) else null
            }
        }

    override suspend fun insert(task: EnhanceVideoTask) {
        performSuspending(database, false, true, TaskDaoCall(2, this, task))
    }

    override suspend fun deleteByIds(taskIds: List<String>) {
        performSuspending(database, false, true, TaskDaoCall(3, this, taskIds))
    }

    override suspend fun deleteAll() {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM EnhanceVideoTask").use { it.step() }
        }
    }

    /**
     * Each column's index is looked up by name, so the table's column order doesn't matter, and
     * getColumnIndexOrThrow fails if a column is absent. taskId and progress are NOT NULL and are
     * read directly, while the other columns map SQL NULL to null. progress narrows from Long back
     * to Int, so a stored 45 comes back as 45.
     */
    private fun readTask(statement: SQLiteStatement): EnhanceVideoTask {
        fun text(name: String): String? = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getText(it) }
        fun long(name: String): Long? = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getLong(it) }
        return EnhanceVideoTask(
            taskId = statement.getText(getColumnIndexOrThrow(statement, "taskId")),
            originPath = text("originPath"),
            quality = text("quality"),
            signedUrl = text("signedUrl"),
            progress = statement.getLong(getColumnIndexOrThrow(statement, "progress")).toInt(),
            createdAt = long("createdAt"),
            status = text("status"),
            downloadUrl = text("downloadUrl"),
            uploadedVideoAt = long("uploadedVideoAt"),
            workId = text("workId"),
            enhancePath = text("enhancePath")
        )
    }

    /**
     * These helpers keep each bind to one line per column, binding SQL NULL in place of a null
     * value.
     */
    private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) =
        if (value == null) bindNull(index) else bindText(index, value)

    private fun SQLiteStatement.bindLongOrNull(index: Int, value: Long?) =
        if (value == null) bindNull(index) else bindLong(index, value)
}
