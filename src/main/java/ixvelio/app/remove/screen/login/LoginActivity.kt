package ixvelio.app.remove.screen.login

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.lifecycleScope
import app.auth.AuthViewModel
import app.auth.CallbackDispatcher
import app.auth.IndexedLambda
import app.auth.ObserveLoginStateCoroutine
import app.auth.ValueDispatcher
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.launch
import app.dispatch.DispatchLambda

/**
 * The sign-in screen (SettingClickListener kind 5 while signed out): its view model (DispatchLambda kind 6's
 * Koin lookup) and the login state it follows (ObserveLoginStateCoroutine). Its content is ValueDispatcher
 * kind 0's nav graph ("main": the social sign-in screen, AuthRouteContent; "email_login": PagerContent kind 0, cut
 * until m_2.java compiles), whose back is IndexedLambda kind 0 (handleAction); an email sign-in link that opens it signs in through CallbackDispatcher kind 0.
 */
class LoginActivity : ComponentActivity() {

    val viewModel: AuthViewModel by lazy(LazyThreadSafetyMode.NONE) { DispatchLambda(this, 6).invoke() as AuthViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { ObserveLoginStateCoroutine(this@LoginActivity)(this) }
        // The email's sign-in link that opened the screen completes the sign-in (CallbackDispatcher kind 0).
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener { CallbackDispatcher(this, 0)(it) }
        setContent {
            val navController = rememberNavController()
            @Suppress("UNCHECKED_CAST")
            NavHost(navController, startDestination = "main",
                builder = ValueDispatcher(IndexedLambda(this@LoginActivity, 0), navController, viewModel, 0) as NavGraphBuilder.() -> Unit)
        }
    }

    companion object {
        /** The sign-in screen's back (IndexedLambda kind 0): the screen closes. */
        @JvmStatic
        fun handleAction(activity: LoginActivity) = activity.finish()
    }
}
