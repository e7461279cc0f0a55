package settings.ui

import android.view.View
import ixvelio.app.remove.screen.setting.SettingActivity

/** The premium plan row and banner are offered to a free user only (ActivityFlowCollector kind 15). */
fun SettingActivity.showPremiumOffers(show: Boolean) {
    val visibility = if (show) View.VISIBLE else View.GONE
    // rows[3] is the premium plan row (SettingClickListener kind 3), rows[4] the banner (kind 4).
    binding.rows[3].visibility = visibility
    binding.premiumBanner.visibility = visibility
}
