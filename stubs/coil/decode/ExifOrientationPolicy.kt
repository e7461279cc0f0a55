// Stand-in for Coil 2's coil.decode.ExifOrientationPolicy (Coil is Android-only, served as AARs):
// which images get their EXIF orientation applied when decoded.
package coil.decode

enum class ExifOrientationPolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL,
}
