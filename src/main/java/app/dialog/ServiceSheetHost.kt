package app.dialog

/**
 * The host of the download-option sheet (ServicePickerSheet), told what the user picks. The sheet's
 * callers name the same two choices two ways (PremiumTierCallback: showTierPopup / launchUpgradeFlow;
 * EnhancerSaveHandler: onPremiumSelected / onWatchAdSelected): the sheet's tier choice reaches
 * whichever pair a host implements.
 */
interface ServiceSheetHost {
    /** HD goes Pro, STANDARD watches a rewarded ad first. */
    fun onTierSelected(tier: Tier) {
        when (tier) {
            Tier.HD -> onPremiumSelected()
            Tier.STANDARD -> onWatchAdSelected()
        }
    }

    fun onPremiumSelected() = showTierPopup()

    fun onWatchAdSelected() = launchUpgradeFlow()

    fun showTierPopup() {}

    fun launchUpgradeFlow() {}

    /** The sheet's close button. */
    fun onContinue() {}

    /** Whether the user is Pro now (TierViewModel.tierState). */
    fun onTierStateChanged(isPro: Boolean) {}
}
