package app.auth

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/** SignInLauncher kind 0's coroutine: the Apple (OAuth provider) sign-in of the screen's activity. */
class SignInCoroutine(private val activity: Activity, private val viewModel: AuthViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.signInWithProvider(activity)
    }
}
