package history

import app.billing.AppRepository

/** The history's repository (app/di/ModuleDefinition id 19), on the app repository. */
class HistoryRepository(val appRepository: AppRepository)
