package theme

import app.ui.theme.ThemeColors

/**
 * The onboarding's colors, from the app palette (ThemeColors): the chosen service and its arrow in the
 * primary blue, the others in the dark text color, the skip button in the mid grey.
 */
object AppColors {
    @JvmField val selected: Long = ThemeColors.primary
    @JvmField val unselected: Long = ThemeColors.accent
    @JvmField val skipTextColor: Long = ThemeColors.scrim
    /** The premium plan card's secondary texts (label, period, monthly price, description) and its radio button. */
    @JvmField val textSecondary: Long = ThemeColors.scrim
    @JvmField val radioSelected: Long = ThemeColors.primary
    @JvmField val radioUnselected: Long = ThemeColors.scrim
    /** The enhance task card's progress ring and the highlighted time left in its subtitle (AppHelpers). */
    @JvmField val accent: Long = ThemeColors.primary
    @JvmField val highlight: Long = ThemeColors.primary
    /** The line under the sign-in screens' top bar (app.auth.AuthComposables kind 2). */
    val dividerColor: androidx.compose.ui.graphics.Color = composebridge.colorOf(ThemeColors.secondary)
}
