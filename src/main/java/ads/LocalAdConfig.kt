package ads

import androidx.compose.runtime.staticCompositionLocalOf
import billing.PremiumManager

/**
 * What the Compose screens ask about ads (the tree's AdConfig2.defaultOptions, still outside the build: its
 * default names an AdmobAdsManager the tree lacks): a banner shows for users without premium.
 */
class BannerAdConfig {
    fun shouldShowBanner(): Boolean = !PremiumManager.isPremium()
}

val LocalAdConfig = staticCompositionLocalOf { BannerAdConfig() }
