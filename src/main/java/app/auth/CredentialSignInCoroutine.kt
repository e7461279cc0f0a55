/*
 * Signs in with a Firebase credential through the view model's handle, then fetches and saves the
 * user's info. The loading flag is set first. An empty uid, missing user info or any exception
 * ends in signOut, and exceptions are logged.
 */
package app.auth

import android.app.Activity
import app.logging.ErrorLogger
import com.google.firebase.auth.AuthCredential
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.UserInfo

suspend fun credentialSignIn(viewModel: AuthViewModel, activity: Activity, credential: AuthCredential) {
  viewModel.uiState.update { uiState ->
    uiState.copy(isLoading = true)
  }
  try {
    val uid = viewModel.handle.signInWithCredential(activity, credential)
    if (uid.isNullOrEmpty()) {
      viewModel.signOut()
    } else {
      val userInfo: UserInfo? = viewModel.handle.fetchUserInfo(uid)
      if (userInfo != null) {
        viewModel.saveUserInfo(userInfo, uid)
      } else {
        viewModel.signOut()
      }
    }
  } catch (e: Exception) {
    ErrorLogger.instance.logError(e)
    viewModel.signOut()
  }
}
