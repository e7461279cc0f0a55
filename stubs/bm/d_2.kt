// Stand-in for RxJava's R8-renamed OnErrorNotImplementedException: the error a subscriber had no handler for.
package bm

class d_2(cause: Throwable) : RuntimeException(
    "The exception was not handled due to missing onError handler in the subscribe() method call.", cause
)
