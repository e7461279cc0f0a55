/*
 * Signs in with email and password. After setting the loading state, success needs a non-empty ID
 * token and non-null fetched user info before onUserInfoLoaded runs. Every other branch, and any
 * thrown exception, ends in signOut.
 */
package app.auth

import kotlinx.coroutines.flow.update

internal suspend fun AuthViewModel.signInWithEmail(email: String, password: String) {
    try {
        _uiState.update { it.copy(isLoading = true, isLoginFailed = false, isLoggedIn = false) }
        val isLogin = authenticateWithEmail(email, password)
        if (isLogin) {
            val token = handle.getIdToken()
            if (token.isNullOrEmpty()) {
                signOut()
            } else {
                val info = handle.fetchUserInfo(token)
                if (info != null) {
                    onUserInfoLoaded(info, token)
                } else signOut()
            }
        } else signOut()
    } catch (e: Exception) {
        signOut()
    }
}
