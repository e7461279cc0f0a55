package app.billing

import app.auth2.ApiService
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.LUTItem

/**
 * The photo editor's filter data its view model is built with (app/di/KoinDefinition.kt id 6 passes an
 * EditorRepository here): service loads the LUT filters from the app's server.
 */
class FeatureFlags(val apiService: ApiService) {
    val service: FeatureFlags get() = this
    /** The same, under the name LoadDataSuspend reads it by. */
    val source: FeatureFlags get() = this

    /** The server's LUT filters (app.editor.LoadDataSuspend). */
    suspend fun loadData(): CustomResult<List<LUTItem>> = apiService.getLutFilters()
}
