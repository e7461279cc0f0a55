package app.billing

import app.auth2.ApiService
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.repository.room.EditorDao
import ixvelio.app.remove.repository.room.IxveLioDatabase

/**
 * The editors' data, as app/di/ModuleDefinition id 11 builds it: the app's server and the editor's DAO
 * (PhotoCollageViewModel.navigator; the main editor's filter data, its FeatureFlags by the first commit's name).
 */
class EditorRepository(val api: ApiService, database: IxveLioDatabase) {
    val dao: EditorDao = database.editorSubMenuStock()
    val service: EditorRepository get() = this
    /** The same, under the name LoadDataSuspend reads it by. */
    val source: EditorRepository get() = this

    /** The server's LUT filters (app.editor.LoadDataSuspend). */
    suspend fun loadData(): CustomResult<List<LUTItem>> = api.getLutFilters()

    /** Forgets the kept filter items before a fresh list is saved (EditorLoadContinuation, as the collage's handleTemplateResult). */
    suspend fun fetchRegistrationState() = dao.loadTemplateLayouts()

    /** Keeps the fetched filter items (EditorLoadContinuation). */
    suspend fun saveLutFilters(items: List<LUTItem>) = dao.saveCollageItems(items)
}
