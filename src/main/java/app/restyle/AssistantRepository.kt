package app.restyle

import app.auth2.ApiService
import app.billing.AppRepository
import restyle.AssetSelection

/**
 * The AI assistant's data (app/di/KoinDefinition.kt id 4 builds it): its requests go to the app's
 * server through [apiService].
 */
class AssistantRepository(
    val apiService: ApiService,
    val assetSelection: AssetSelection,
    val appRepository: AppRepository,
) {
    /** Makes each tool's executor when a suggested tool group is applied (ExportEffectsFlow). */
    val editorFactory = ToolExecutorFactory(apiService, appRepository)
}
