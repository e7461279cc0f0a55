// Stand-in for RxJava's R8-renamed MaybeObserver (RxJava is not on the class path): a = onSubscribe, then
// onSuccess, onError or onComplete.
package yl

interface h_2 {
    fun a(disposable: am.b_2)

    fun onSuccess(o: Any?)

    fun onError(th: Throwable)

    fun onComplete()
}
