// Stand-in for an R8-renamed precondition helper (Dagger's Preconditions-like checks.Checks): check(ok) throws
// IllegalStateException when ok is false.
package checks

object Checks {
    @JvmStatic
    fun check(ok: Boolean) {
        if (!ok) throw IllegalStateException()
    }
}
