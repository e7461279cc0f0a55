/*
 * Builds the content for one navigation route by calling the social sign-in screen. It hands over
 * the dismiss callback, a `NavControllerAction` built from the nav controller, the `AuthViewModel`
 * and the empty `Modifier`; the route's scope and back stack entry are received but not read.
 */
package app.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compose.ScreenHelpers.Companion.SocialSignInScreen as AuthScreen
import app.navigation.NavControllerAction

internal class AuthRouteContent(private val onDismiss: () -> Unit, private val viewModel: NavHostController, private val loginViewModel: AuthViewModel) {
    @Composable
    operator fun invoke(
        composable: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Keyed on the controller, so one `NavControllerAction` with variant 0 survives
        // recompositions until a different controller arrives.
        val currentOnDismiss = remember(viewModel) { NavControllerAction(viewModel, 0) }

        AuthScreen(
            onDismiss,
            currentOnDismiss,
            loginViewModel,
            androidx.compose.ui.Modifier
        )
    }

}
