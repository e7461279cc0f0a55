package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

import ixvelio.app.remove.screen.login.LoginActivity

/** Coroutine body that follows the login screen's UI state. */
class ObserveLoginStateCoroutine(val activity: LoginActivity) {

    /**
     * collectLatest drops the handling of an older state when a newer one arrives.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel._uiState.collectLatest(LoginStateCollector(activity, null))
    }

}
