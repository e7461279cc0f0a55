/*
 * Fetches user info with the repository's ID token and syncs it back only while a Firebase user is
 * signed in. It then copies the v2 credits and tier into the UI state.
 */
package app.account

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.update

internal suspend fun loadSubscriptionState(viewModel: AccountViewModel) {
    val repository = viewModel.repository
    // A missing token becomes "", and fetchUserInfo is still called with it.
    val idToken = repository.getIdToken().orEmpty()
    val userInfo = repository.fetchUserInfo(idToken)
    if (userInfo != null) {
        // Sync only while a Firebase user is signed in
        val currentUser = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).currentUser
        if (currentUser != null) {
            repository.syncUserInfo(userInfo, idToken)
        }
    }
    // If userInfo or subscriberV2 is null, both credits reset to 0 and the tier to null.
    val v2 = userInfo?.subscriberV2
    viewModel._uiState.update { it.copy(
        usedCredit = v2?.usedCredit ?: 0,
        availableCredit = v2?.availableCredit ?: 0,
        appSumoTier = v2?.tier
    ) }
}
