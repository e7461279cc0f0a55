package app.onboarding

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.home3.HomeLauncher

/**
 * The onboarding's nav root (com.facebook.appevents.m_2.b in the callers): the survey, then the chosen
 * tool's walkthrough (OnboardingNavHost). Android back goes to the previous destination; on the
 * survey it opens home.
 */
@Composable
fun OnboardingNavRoot(onComplete: () -> Unit) {
    val navController = rememberNavController()
    val context = LocalContext.current
    val currentOnComplete by rememberUpdatedState(onComplete)
    DisposableEffect(navController, context) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (navController.previousBackStackEntry != null) {
                    navController.popBackStack()
                } else {
                    openHome(context, currentOnComplete)
                }
            }
        }
        (context as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(callback)
        onDispose { callback.remove() }
    }
    val graph = remember(navController, onComplete) { OnboardingNavHost(navController, onComplete) }
    NavHost(navController, startDestination = "survey", builder = graph)
}

/** Home, then [onComplete]: what HomeNavigationLambda does at the end of the walkthrough. */
fun openHome(context: Context, onComplete: () -> Unit) {
    HomeLauncher.launchHome(context)
    onComplete()
}
