// Stand-in for a library's R8-renamed result sink (app.adapter2): TaskRunnable kind 16 runs a Callable off the
// calling thread and hands its result (deliverResult) or its exception (deliverError) here. Nothing in the build
// posts such a call.
package app.adapter2

interface TaggedAdapter {
    fun deliverResult(result: Any?)
    fun deliverError(error: Exception)
}
