// Stand-in for RxJava's R8-renamed Disposable: dispose() ends the subscription.
package am

interface b_2 {
    fun dispose()
}
