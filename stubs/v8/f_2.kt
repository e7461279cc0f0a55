// Stand-in for Kotlin's R8-renamed ResultKt (kotlin.Result's helpers), with media3's Util.areEqual R8 merged in: A(result) = throwOnFailure, which throws the
// exception of a failed resume (en.j wraps it as Failure) and lets any value pass.
package v8

object f_2 {
    class Failure(@JvmField val exception: Throwable)

    @JvmStatic
    fun A(result: Any?) {
        if (result is Failure) throw result.exception
    }

    /** m(a, b): two values equal, either null (media3's Util.areEqual, merged here by R8). */
    @JvmStatic
    fun m(a: Any?, b: Any?): Boolean = a == b
}
