package app.billing

import android.content.Context
import app.auth2.ApiService

/** The purchases' repository (app/di/ModuleDefinition id 13): the context, the app repository and the API. */
class PurchaseRepository(val context: Context, val appRepository: AppRepository, val apiService: ApiService)
