package profile

import android.content.Context
import app.auth2.ApiService
import app.billing.AppRepository

/** The profile's repository (app/di/ModuleDefinition id 18): the context, the app repository and the API. */
class ProfileRepository(val context: Context, val appRepository: AppRepository, val apiService: ApiService)
