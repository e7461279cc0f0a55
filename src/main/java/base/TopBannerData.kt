package base

/** A banner of home's top pager, with the deep link its button opens (app.home.ClickAction kind 4). */
class TopBannerData(val link: String)

/** A banner item of home's top pager, with the deep link its button opens (app.home.ClickAction kind 5). */
class TopBannerItem(val link: String)
