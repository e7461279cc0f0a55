/*
 * Both branches pass target and p1.w_2.g to vc.a_2.a. Kind 0 then returns this package's
 * NoOpDisposable, and any other kind returns the one imported from app.home3.
 */
package app.premium

import app.home3.NoOpDisposable as OtherNoOpDisposable

class DisposableEffectHandler(private val target: vc.a_2, private val kind: Int) : (w0.g0_2) -> Any {
    override fun invoke(scope: w0.g0_2): Any =
        when (kind) {
            0 -> {
                val transparent = p1.w_2.g
                vc.a_2.a(target, transparent)
                NoOpDisposable()
            }
            else -> {
                val transparent = p1.w_2.g
                vc.a_2.a(target, transparent)
                OtherNoOpDisposable()
            }
        }
}
