// Stand-in for Coil 2's coil.request.CachePolicy (Coil is Android-only, served as AARs): whether a
// cache may be read from and written to.
package coil.request

enum class CachePolicy(val readEnabled: Boolean, val writeEnabled: Boolean) {
    ENABLED(true, true),
    READ_ONLY(true, false),
    WRITE_ONLY(false, true),
    DISABLED(false, false),
}
