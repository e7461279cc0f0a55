/*
 * Registers two destinations on builder. The "survey" route is drawn by SurveyScreenContent. The
 * "walk_though/{service}" route is drawn by WalkthroughScreenContent and declares a single
 * argument named service. Both screens get the same navController, and only the walkthrough also
 * receives onComplete.
 */
package app.onboarding

class OnboardingNavHost(
    @JvmField val navController: j7.k0_2,
    @JvmField val onComplete: Function0<*>,
) : Function1<j7.i0_2, Unit> {

    override fun invoke(builder: j7.i0_2) {
        val controller = navController
        val surveyContent = SurveyScreenContent(controller)
        com.facebook.internal.q0.z(builder, "survey", null, e1.d_2(-348340034, surveyContent, true), 126)
        val argumentBuilder = ea.c_2(10)
        // The value is StringType despite the name longType, so service is declared as a string
        // argument.
        val longType = androidx.navigation.NavType.StringType
        val arg = argumentBuilder.b as com.facebook.x_2
        arg.c = longType
        val serviceArgument = arg.b()
        val walkthroughList = listOf(j7.e_2("service", serviceArgument))
        val complete = onComplete
        val walkthroughContent = WalkthroughScreenContent(controller, complete)
        // Callers must navigate with this exact spelling, "walk_though", and fill the {service}
        // placeholder named in walkthroughList.
        com.facebook.internal.q0.z(
            builder,
            "walk_though/{service}",
            walkthroughList,
            e1.d_2(-897184907, walkthroughContent, true),
            124,
        )
    }
}
