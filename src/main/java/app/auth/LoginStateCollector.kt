package app.auth

import ixvelio.app.remove.screen.login.LoginActivity
import kotlin.coroutines.Continuation

/** Each login state of the sign-in screen (ObserveLoginStateCoroutine): once signed in, the screen closes. */
class LoginStateCollector(private val activity: LoginActivity, private val completion: Continuation<*>?) : suspend (UiState) -> Unit {
    override suspend fun invoke(state: UiState) {
        if (state.isLoggedIn) activity.finish()
    }
}
