/*
 * Pushes each discount to the premium banner. collectLatest cancels an unfinished update when a
 * newer value arrives.
 */
package settings.ui

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.setting.SettingActivity

suspend fun SettingActivity.collectDiscount() {
    viewModel.discount.collectLatest { discount ->
        binding.premiumBanner.setDiscount(discount)
    }
}
