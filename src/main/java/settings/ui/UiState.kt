/*
 * Holds the login flag and name. The defaults describe a signed-out user.
 */
package settings.ui

data class UiState(
    val isLoggedIn: Boolean = false,
    val userName: String? = null,
)
