package profile

import android.content.Context
import app.auth2.ApiService

/** The session's store (app/di/ModuleDefinition id 16): the context and the API. */
class SessionStore(val context: Context, val apiService: ApiService)
