// Stand-in for Coil's Disposable as app.lottie.TaggedHolder implements it: dispose() cancels the request.
package results

interface ResultSink {
    fun dispose()
}
