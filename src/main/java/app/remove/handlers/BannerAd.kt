package app.remove.handlers

import androidx.compose.runtime.Composable

/** The banner ad under a Compose screen: no banner ad loads here (the ad stand-ins fail), so the slot stays empty. */
@Composable
fun BannerAd() {
}
