package app.billing

import app.auth2.ApiService
import auth.AuthTokenStore

/**
 * The account and task calls of the app's server.
 */
class AuthRepository(val apiService: ApiService, val tokenStore: AuthTokenStore)
