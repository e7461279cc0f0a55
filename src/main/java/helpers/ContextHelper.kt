package helpers

import android.content.Context

/**
 * Gives its holder a Context; one instance is shared through the DI graph.
 */
class ContextHelper(val context: Context)
