package app.naming

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Cache for reflected Java class names.
 */
object ClassNameCache {
    val nameCache = ConcurrentHashMap<KClass<*>, String>()
}

/**
 * Retrieves the Java class name of a KClass instance, utilizing a cache.
 */
fun KClass<*>.cachedName(): String {
    val cache = ClassNameCache.nameCache
    var name = cache[this]
    // Two threads may both miss and store a name for the same class; either stored value is
    // identical.
    if (name == null) {
        name = this.java.name
        cache[this] = name
    }
    return name
}
