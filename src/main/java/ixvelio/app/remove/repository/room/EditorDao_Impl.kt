package ixvelio.app.remove.repository.room

import androidx.room.RoomDatabase

/** Room's implementation of [EditorDao] (the app's generated code; no queries yet). */
class EditorDao_Impl(val database: RoomDatabase) : EditorDao
