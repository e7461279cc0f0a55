// Stand-in for RxJava's MaybeObserver under the name app.lottie.TaggedHolder uses (forwardResult = onSubscribe).
package observers

interface Subscriber {
    fun forwardResult(disposable: am.b_2)

    fun onSuccess(o: Any?)

    fun onError(e: Throwable)

    fun onComplete()
}
