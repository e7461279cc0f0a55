package restyle

import a9.q_2 as PhotoLoader
import android.content.Context
import app.auth2.ApiService
import app.billing.AppRepository
import billing.AnalyticsTracker
import billing.UserSessionRepository

/**
 * The restyle tools' dependencies (DI kind 11), resolved by AssistantRepository: the app context,
 * the app's image loader, the server API, analytics, the app repository and the user session.
 */
class AssetSelection(
    val context: Context,
    val imageLoader: PhotoLoader,
    val simpleApi: ApiService,
    val analyticsTracker: AnalyticsTracker,
    val appRepository: AppRepository,
    val userSessionRepository: UserSessionRepository,
)
