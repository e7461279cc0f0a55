package ixvelio.app.remove.screen.setting

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ixvelio.app.remove.R

/**
 * The settings screen's premium banner (SettingClickListener kind 4): the premium offer, with the best discount
 * the store's plans give (settings.ui.collectDiscount) when there is one.
 */
class PremiumBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    fun setDiscount(discount: Int) {
        text = if (discount > 0) {
            context.getString(R.string.setting_premium_banner_discount, discount)
        } else {
            context.getString(R.string.setting_premium_banner)
        }
    }
}
