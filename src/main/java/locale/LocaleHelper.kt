package locale

import android.content.Context
import java.util.Locale

/** The locale the app runs in: the first of the context's configuration locales (null when it has none). */
object LocaleHelper {
    fun getLocale(context: Context): Locale? {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) null else locales[0]
    }
}
