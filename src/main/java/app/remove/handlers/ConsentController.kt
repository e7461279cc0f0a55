package app.remove.handlers

import android.content.Context

/**
 * The consent flow's holder of the app context and the [ConsentManager] it reports to.
 */
class ConsentController(val context: Context, val consentManager: ConsentManager)
