package ixvelio.app.remove.repository.room

import androidx.room.Dao
import ixvelio.app.remove.network.model.LUTItem

/**
 * The editor's DAO (IxveLioDatabase.editorSubMenuStock(), used by EditorRepository); its queries are
 * added with their callers. Room's implementation is EditorDao_Impl.
 */
@Dao
interface EditorDao {
    /** The collage's filter items kept from the last fetch (LoadCollageDataCoroutine). */
    suspend fun loadCollageItems(): List<LUTItem>

    /** Forgets the kept filter items before a fresh list is saved (HandleTemplateResultCoroutine). */
    suspend fun loadTemplateLayouts()

    suspend fun saveCollageItems(items: List<LUTItem>)
}
