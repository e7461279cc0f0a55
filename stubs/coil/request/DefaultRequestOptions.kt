// Stand-in for Coil 2's coil.request.DefaultRequestOptions (Coil is Android-only, served as AARs):
// the options an ImageLoader gives requests that set none. Only the member the app sets.
package coil.request

data class DefaultRequestOptions(
    val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
)
