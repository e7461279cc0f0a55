@file:JvmName("StringByName")

package ix

import android.content.Context

/**
 * The string resource of this package with the given resource name, or null when the name is
 * null or no such string exists (Remote Config names titles this way, as "titleIdName").
 */
fun Context.getStringByName(name: String?): String? {
    return try {
        resources.getString(resources.getIdentifier(name, "string", packageName))
    } catch (e: Exception) {
        null
    }
}
