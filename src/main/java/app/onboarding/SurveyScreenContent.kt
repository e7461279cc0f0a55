/*
 * Destination body for the survey route. It remembers a SurveyBackAction built from navController
 * and passes it to SurveyScreens.SurveyScreen as a one-argument callback. The action is rebuilt
 * when composer.h(controller) returns true or nothing is stored yet. contentScope, backStackEntry
 * and the fourth argument are not used further.
 */
package app.onboarding

import app.survey.SurveyBackAction
import w0.*

class SurveyScreenContent(
    @JvmField val navController: j7.k0_2,
) : ln.r_2 {

    override fun a(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val contentScope = first as v.j
        val backStackEntry = second as j7.n_2
        val composer = third as w0.o_2
        composer.R(51400686)
        val controller = navController
        val changed = composer.h(controller)
        var remembered = composer.G()
        if (changed || remembered === w0.l_2.a) {
            remembered = SurveyBackAction(controller, 1)
            composer.b0(remembered)
        }
        val onAction = remembered as Function1<*, *>
        composer.p(false)
        SurveyScreens.SurveyScreen(onAction, null, null, composer, 0)
        return Unit
    }
}
