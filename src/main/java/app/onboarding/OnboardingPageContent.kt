/*
 * Supplies content for two places, chosen by kind. With kind 0 it draws one pager page: pages 0
 * and 1 show the matching walkthroughData entry through WalkthroughScreens.PageContent, and every
 * other page shows ExtraPageContent wired to onEvent. Any other kind draws a destination body that
 * reads a Long "id" from the back stack entry, remembers a NavControllerAction for the controller
 * in extra, and passes both on with state, viewModel and onEvent. The fields are untyped and each
 * branch casts them, so they must hold the types the chosen kind expects.
 */
package app.onboarding

import android.os.BaseBundle
import app.renralix.RenraLixScreenModel
import app.navigation.NavControllerAction
import app.crop.state.StateHolder
import app.walkthrough.WalkthroughScreens
import j7.a
import w0.*

class OnboardingPageContent(
    @JvmField val state: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val extra: Any?,
    @JvmField val onEvent: Function<*>,
    @JvmField val kind: Int,
) : ln.r_2 {

    override fun a(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val emptyMarker = w0.l_2.a
        when (kind) {
            0 -> {
                val pagerScope = first as androidx.compose.foundation.pager.PagerScope
                val page = (second as Number).toInt()
                val composer = third as w0.o_2
                val scope = extra as kotlinx.coroutines.CoroutineScope
                val onboardingState = state as WalkthroughUiState
                val pagerState = viewModel as androidx.compose.foundation.pager.PagerState
                // Example: page 0 uses walkthroughData[0] with true, page 1 uses
                // walkthroughData[1] with false, and page 2 or higher goes to ExtraPageContent.
                if (page != 0) {
                    if (page != 1) {
                        composer.R(-1926844299)
                        WalkthroughScreens.ExtraPageContent(0, null, onEvent as Function0<*>, composer)
                        composer.p(false)
                    } else {
                        composer.R(396910139)
                        // walkthroughData needs at least two WalkthroughData entries, because
                        // index 1 is read whenever page 1 is drawn.
                        val item = onboardingState.walkthroughData[1] as WalkthroughData
                        val isCurrent = pagerState.currentPage == 1
                        composer.R(-1926850405)
                        // or is used here instead of ||, so both composer.h(scope) and
                        // composer.f(pagerState) are always evaluated. If either returns true, or
                        // nothing is stored yet, a new LaunchCoroutineAction replaces the stored
                        // one.
                        val changed = composer.h(scope) or composer.f(pagerState)
                        var remembered = composer.G()
                        if (changed || remembered === emptyMarker) {
                            remembered = LaunchCoroutineAction(1, pagerState, scope)
                            composer.b0(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composer.p(false)
                        // Apart from the item and the action index, the only difference from page
                        // 0 is this third argument, false here and true there.
                        WalkthroughScreens.PageContent(item, isCurrent, false, onClick, null, composer, 3456)
                        composer.p(false)
                    }
                } else {
                    composer.R(396442876)
                    val item = onboardingState.walkthroughData[0] as WalkthroughData
                    val isCurrent = pagerState.currentPage == 0
                    composer.R(-1926865509)
                    val changed = composer.h(scope) or composer.f(pagerState)
                    var remembered = composer.G()
                    if (changed || remembered === emptyMarker) {
                        remembered = LaunchCoroutineAction(0, pagerState, scope)
                        composer.b0(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composer.p(false)
                    WalkthroughScreens.PageContent(item, isCurrent, true, onClick, null, composer, 3456)
                    composer.p(false)
                }
            }
            else -> {
                val contentScope = first as v.j
                val backStackEntry = second as j7.n_2
                val composer = third as w0.o_2
                // If there is no bundle, id is null. If the bundle exists but holds no "id",
                // getLong returns 0, so id is 0 rather than null.
                val bundle: BaseBundle? = backStackEntry.a()
                val id: Long? = bundle?.getLong("id")
                composer.R(-1492143884)
                val navController = extra as j7.k0_2
                val changed = composer.h(navController)
                var remembered = composer.G()
                if (changed || remembered === emptyMarker) {
                    // Rebuilt when composer.h(navController) is true or nothing is stored yet, so
                    // the back action wraps the controller currently in extra.
                    remembered = NavControllerAction(navController, 5)
                    composer.b0(remembered)
                }
                val onBack = remembered as Function0<*>
                composer.p(false)
                val screenModel = viewModel as RenraLixScreenModel
                com.bumptech.glide.f_2.d(
                    state as StateHolder,
                    screenModel,
                    id,
                    onBack,
                    onEvent as Function1<*, *>,
                    null,
                    composer,
                    8,
                )
            }
        }
        // Both branches end here. The fourth argument is never read.
        return Unit
    }
}
