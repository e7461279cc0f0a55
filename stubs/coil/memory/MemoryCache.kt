// Stand-in for Coil 2's coil.memory.MemoryCache (Coil is Android-only, served as AARs): only its Key, a cached
// image's key (the keyer's string and its extras, such as the transformations and the size they were made for).
package coil.memory

interface MemoryCache {
    data class Key(val key: String, val extras: Map<String, String>)
}
