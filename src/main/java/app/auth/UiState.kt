/*
 * Immutable auth screen state; sign-in code replaces it via copy, changing only the three login
 * flags.
 */
package app.auth

data class UiState(val isLoading: Boolean = false, val isLoginFailed: Boolean = false, val isLoggedIn: Boolean = false, val sendingEmail: Boolean = false, val isEmailSent: Boolean = false, val sentEmail: String? = null, val logoutSuccess: Boolean = false, val showDialog: Boolean = false)
