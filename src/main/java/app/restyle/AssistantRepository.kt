package app.restyle

import app.auth2.ApiService

/** The AI assistant's data: its requests go to the app's server through [apiService]. */
class AssistantRepository(val apiService: ApiService)
