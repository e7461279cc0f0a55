// Stand-in for Coil's Transformation (R8-renamed transformations.Transformation; Coil is Android-only): cacheKey()
// names the transformation in a memory cache key.
package transformations

interface Transformation {
    fun cacheKey(): String
}
