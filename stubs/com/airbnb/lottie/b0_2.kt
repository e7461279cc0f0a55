// Stand-in for Lottie's R8-renamed LottieListener (Lottie is Android-only, not served as a jar): the
// callback a composition's load hands its result or its error to.
package com.airbnb.lottie

fun interface b0_2<T> {
    fun onResult(result: T)
}
