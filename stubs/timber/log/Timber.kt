// Stand-in for Timber's real name (timber.log.Timber; Timber is an Android-only AAR): hands on to the app's
// R8-renamed Timber, kx.c_2, whose forest the Application plants its tree in.
package timber.log

object Timber {
    @JvmStatic
    fun e(t: Throwable?) = kx.c_2.a.f(t)
}
