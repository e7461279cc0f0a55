package config

import com.bumptech.glide.c_2
import com.google.gson.Gson

/**
 * Reads a Remote Config value (com.bumptech.glide.c_2 is Remote Config) that holds JSON into the given class. A key that is unset, empty or
 * not valid JSON for the class gives null, so callers fall back to their own defaults.
 */
object JvmTypes {
    private val gson = Gson()

    @JvmStatic
    fun <T> get(type: Class<T>, key: String): T? {
        val json = c_2.p().getString(key)
        if (json.isBlank()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    /** [get] under the name ComponentProvider calls it by. */
    @JvmStatic
    fun <T> getObject(type: Class<T>, key: String): T? = get(type, key)

    /** [get] under the name app.auth.ScreenFactory (kind 19) calls it by. */
    @JvmStatic
    fun <T> read(type: Class<T>, key: String): T? = get(type, key)
}
