// Stand-in for Coil 2's coil.decode.DataSource (Coil is Android-only, served as AARs): where an image came from.
package coil.decode

enum class DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK,
}
