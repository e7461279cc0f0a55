/*
 * Destination body for the walkthrough route. It remembers NavControllerAction(controller, 2),
 * rebuilt when composer.h(controller) returns true or nothing is stored yet, and passes it with
 * onComplete to WalkthroughScreens.WalkthroughScreen.
 */
package app.onboarding

import app.navigation.NavControllerAction
import app.walkthrough.WalkthroughScreens
import w0.*

class WalkthroughScreenContent(
    @JvmField val navController: j7.k0_2,
    @JvmField val onComplete: Function0<*>,
) : ln.r_2 {

    // The service argument held in backStackEntry is not read here. Only navController and
    // onComplete reach the screen.
    override fun a(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val contentScope = first as v.j
        val backStackEntry = second as j7.n_2
        val composer = third as w0.o_2
        composer.R(51413694)
        val controller = navController
        val changed = composer.h(controller)
        var remembered = composer.G()
        if (changed || remembered === w0.l_2.a) {
            remembered = NavControllerAction(controller, 2)
            composer.b0(remembered)
        }
        val onWalkthroughBack = remembered as Function0<*>
        composer.p(false)
        // onComplete is passed straight through without being remembered, so each run uses the
        // value held by this instance.
        WalkthroughScreens.WalkthroughScreen(onWalkthroughBack, onComplete, null, null, composer, 0)
        return Unit
    }
}
