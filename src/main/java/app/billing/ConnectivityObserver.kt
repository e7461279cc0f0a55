package app.billing

import android.content.Context

/**
 * The splash screen's network watcher, made with the application context.
 */
class ConnectivityObserver(val context: Context)
