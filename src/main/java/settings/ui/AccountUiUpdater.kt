/*
 * Switches the settings screen between a sign-in prompt and the account name, so exactly one of
 * them is visible for the current login state.
 */
package settings.ui

import android.view.View
import ixvelio.app.remove.screen.setting.SettingActivity

fun SettingActivity.showAccountState(uiState: UiState) {
    if (uiState.isLoggedIn) {
        binding.ctaSignIn.visibility = View.GONE
        binding.accountName.visibility = View.VISIBLE
        binding.accountName.text = uiState.userName
    } else {
        binding.ctaSignIn.visibility = View.VISIBLE
        binding.accountName.visibility = View.GONE
    }
}
