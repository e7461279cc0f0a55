package app.billing

import android.content.Context

/** The premium screen's mode store (app/di/ModuleDefinition id 12): on the context and the app repository. */
class PremiumScreenMode(val context: Context, val appRepository: AppRepository)
