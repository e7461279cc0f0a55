package ixvelio.app.remove.screen.setting

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import ixvelio.app.remove.R

/**
 * The settings screen's views (activity_setting), named as settings/ui reads them. [rows] holds the clickable
 * views in SettingClickListener's kind order (0 back ... 11 share).
 */
class SettingBinding(
    val root: View,
    val ctaSignIn: TextView,
    val accountName: TextView,
    val settingSwitch: CompoundButton,
    val premiumBanner: PremiumBannerView,
    val rows: List<View>,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): SettingBinding {
            val root = inflater.inflate(R.layout.activity_setting, null, false)
            val ids = intArrayOf(
                R.id.btn_back, R.id.row_setting_switch, R.id.row_privacy_options, R.id.row_premium_plan, R.id.premium_banner,
                R.id.row_account, R.id.row_editor_setting, R.id.row_terms, R.id.row_faq, R.id.row_feedback,
                R.id.row_rate, R.id.row_share,
            )
            return SettingBinding(
                root,
                root.findViewById(R.id.cta_sign_in),
                root.findViewById(R.id.account_name),
                root.findViewById(R.id.setting_switch),
                root.findViewById(R.id.premium_banner),
                ids.map { root.findViewById<View>(it) },
            )
        }
    }
}
