package profile

import app.auth2.ApiService

/** The user's repository (app/di/ModuleDefinition id 17), on the API. */
class UserRepository(val apiService: ApiService)
