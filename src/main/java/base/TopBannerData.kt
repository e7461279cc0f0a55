package base

/**
 * A banner of home's top pager, with the deep link its button opens (app.home.ClickAction kind 4); the
 * pager (app.home3.PagerItemContent) shows it as a ToggleTile.
 */
class TopBannerData(val link: String) : AbstractHolder()

/** A banner item of home's top pager that stays up for a time: TimedItem (app.home.ClickAction kind 5). */
typealias TopBannerItem = TimedItem
