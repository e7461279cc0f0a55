package ads

import android.content.Context

/**
 * Loads ads with the application context; one instance is shared through the DI graph.
 */
class AdLoader(val context: Context)
