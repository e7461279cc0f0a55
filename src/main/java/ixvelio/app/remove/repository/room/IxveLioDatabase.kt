package ixvelio.app.remove.repository.room

import androidx.room.RoomDatabase
import app.holder.EditorSubMenuStockBinding
import app.holder.MultiHolder

/**
 * The accessors are abstract, and Room supplies their implementations.
 */
abstract class IxveLioDatabase : RoomDatabase() {
    abstract fun editorSubMenuStock(): EditorSubMenuStockBinding

    abstract fun multiHolder(): MultiHolder
}
