package ixvelio.app.remove.repository.room

import androidx.room.Dao

/**
 * The editor's DAO (IxveLioDatabase.editorSubMenuStock(), used by EditorRepository); its queries are
 * added with their callers. Room's implementation is EditorDao_Impl.
 */
@Dao
interface EditorDao
