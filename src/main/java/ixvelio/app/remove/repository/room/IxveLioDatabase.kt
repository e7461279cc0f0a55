/*
 * Room database at schema version 1 with EnhanceVideoTask as its only entity, exposing two DAOs;
 * Room generates the implementation.
 */
package ixvelio.app.remove.repository.room

import androidx.room.Database
import androidx.room.RoomDatabase
import ixvelio.app.remove.network.model.EnhanceVideoTask

@Database(entities = [EnhanceVideoTask::class], version = 1, exportSchema = false)
abstract class IxveLioDatabase : RoomDatabase() {
    abstract fun editorSubMenuStock(): EditorDao

    abstract fun multiHolder(): EnhanceVideoTaskDao
}
