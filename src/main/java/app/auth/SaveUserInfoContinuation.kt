/*
 * Marks the state logged in and not loading, then saves the user info and ID token through handle.
 */
package app.auth

import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.UserInfo

internal suspend fun AuthViewModel.onUserInfoLoaded(info: UserInfo, idToken: String) {
    _uiState.update { it.copy(isLoading = false, isLoginFailed = false, isLoggedIn = true) }
    handle.saveUserInfo(info, idToken)
}
