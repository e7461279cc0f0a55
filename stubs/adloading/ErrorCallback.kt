// Stand-in for an ad SDK's R8-renamed error callback (package adloading; the Vungle ad loader's, d_2): told the error
// a step failed with. No ad SDK runs here, so none is told.
package adloading

fun interface ErrorCallback {
    fun onError(error: Throwable?)
}
