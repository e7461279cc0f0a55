package app.home3

import ixvelio.app.remove.data.LimitedDealConfig

/**
 * A limited deal ready to show: when its countdown started and how long it runs (ms), the deal
 * plan's price and billing period as the store gives them, and its config.
 */
data class LimitedDealData(
    val startMs: Long,
    val durationMs: Long,
    val priceText: String,
    val periodText: String?,
    val limitedConfig: LimitedDealConfig,
) : PopupItem()
