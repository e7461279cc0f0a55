// Stand-ins for Kotlin's collection helpers under R8-renamed names (maps): EmptyMaps.EMPTY the empty map,
// MutableMaps.copyOf(map) a mutable copy (LinkedHashMap, in the map's order).
package maps

object EmptyMaps {
    @JvmField
    val EMPTY: Map<Any?, Any?> = emptyMap()
}

object MutableMaps {
    @JvmStatic
    fun <K, V> copyOf(map: Map<K, V>): MutableMap<K, V> = LinkedHashMap(map)
}
