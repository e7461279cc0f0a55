// Stand-in for Kotlin's R8-renamed function interfaces: a_2 = Function0, l_2 = Function1, p_2 = Function2
// (typealiases for Kotlin; Java callers are mended to kotlin.jvm.functions.FunctionN), r_2 = Function4 as
// R8 left it in the app's classes, which implement its renamed invoke `a` (e.g. the @Composable
// AnimatedContentScope.(NavBackStackEntry) -> Unit destinations of the onboarding graph, lowered).
package ln

typealias a_2 = Function0<Any?>
typealias l_2 = Function1<Any?, Any?>
typealias p_2 = Function2<Any?, Any?, Any?>

interface r_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun a(first: Any?, second: Any?, third: Any?, fourth: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = a(p1, p2, p3, p4)
}
