// Stand-in for an ad SDK callback (R8-renamed, package results): told once its work is done, with its result.
package results

fun interface ResultCallback {
    fun onComplete(result: Any?)
}
