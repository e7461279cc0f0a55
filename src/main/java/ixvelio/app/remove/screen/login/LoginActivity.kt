package ixvelio.app.remove.screen.login

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.auth.AuthViewModel
import app.auth.CallbackDispatcher
import app.auth.ObserveLoginStateCoroutine
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sign-in screen (SettingClickListener kind 5 while signed out): its view model (DispatchLambda kind 6's
 * lookup, here Koin's) and the login state it follows (ObserveLoginStateCoroutine). Its content (app/auth:
 * IndexedLambda's handleAction, ValueDispatcher's nav graph, CallbackDispatcher kind 2's sending of the link) is still to be
 * joined; an email sign-in link that opens it signs in through CallbackDispatcher kind 0.
 */
class LoginActivity : ComponentActivity() {

    val viewModel: AuthViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { ObserveLoginStateCoroutine(this@LoginActivity)(this) }
        // The email's sign-in link that opened the screen completes the sign-in (CallbackDispatcher kind 0).
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener { CallbackDispatcher(this, 0)(it) }
    }
}
