// Stand-in for Timber (timber.log.Timber, an Android-only AAR) under the name the video slider calls it by:
// settings(tag) is Timber.tag, log(message) Timber.d, logError(t) Timber.e; both hand on to the planted trees (kx.c_2's forest).
package logging

object ErrorLogger {
    @JvmStatic
    fun settings(tag: String) = kx.c_2.a.i(tag)

    @JvmStatic
    fun log(message: String) = kx.c_2.a.b(message)

    /** Timber.e(t). */
    @JvmStatic
    fun logError(t: Throwable) = kx.c_2.a.f(t)
}
