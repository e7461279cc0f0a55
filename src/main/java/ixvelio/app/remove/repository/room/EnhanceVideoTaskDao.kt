package ixvelio.app.remove.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.flow.Flow

/** The enhance tasks (IxveLioDatabase.multiHolder()); Room's implementation is EnhanceVideoTaskDao_Impl. */
@Dao
interface EnhanceVideoTaskDao {
    /** Every stored task, again whenever the table changes. */
    @Query("SELECT * FROM EnhanceVideoTask")
    fun getAllTasks(): Flow<List<EnhanceVideoTask>>

    @Query("SELECT * FROM EnhanceVideoTask WHERE taskId = :taskId")
    suspend fun getTaskById(taskId: String): EnhanceVideoTask?

    /** A task with the same id is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(task: EnhanceVideoTask)

    @Query("DELETE FROM EnhanceVideoTask WHERE taskId IN (:taskIds)")
    suspend fun deleteByIds(taskIds: List<String>)

    @Query("DELETE FROM EnhanceVideoTask")
    suspend fun deleteAll()
}
