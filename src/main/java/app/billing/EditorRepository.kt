package app.billing

import app.auth2.ApiService
import ixvelio.app.remove.repository.room.EditorDao
import ixvelio.app.remove.repository.room.IxveLioDatabase

/** The collage editor's data (PhotoCollageViewModel.navigator): the app's server and the editor's DAO, as app/di/ModuleDefinition id 11 builds it. */
class EditorRepository(val api: ApiService, database: IxveLioDatabase) {
    val dao: EditorDao = database.editorSubMenuStock()
}
