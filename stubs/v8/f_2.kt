// Stand-in for Kotlin's R8-renamed ResultKt (kotlin.Result's helpers): A(result) = throwOnFailure, which throws the
// exception of a failed resume (en.j wraps it as Failure) and lets any value pass.
package v8

object f_2 {
    class Failure(@JvmField val exception: Throwable)

    @JvmStatic
    fun A(result: Any?) {
        if (result is Failure) throw result.exception
    }
}
