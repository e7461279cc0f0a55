// Stand-ins for an R8-renamed settings library's config types (config.ConfigSource / ConfigDefaults /
// ConfigState): a source of values, its defaults, and the state built from both.
package config

interface ConfigSource {
    fun values(): Map<String, Any?>
}

class ConfigDefaults {
    @JvmField val values: MutableMap<String, Any?> = LinkedHashMap()
}

class ConfigState {
    var values: Map<String, Any?> = emptyMap()
    var defaults: ConfigDefaults? = null

    /** The value of [key]: the source's, else the default's. */
    operator fun get(key: String): Any? = values[key] ?: defaults?.values?.get(key)
}
