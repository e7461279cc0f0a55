// Stand-in for an ad SDK callback (R8-renamed, package completion): told once its work is done, with its result.
package completion

fun interface CompletionHandler {
    fun onComplete(result: Any?)
}
