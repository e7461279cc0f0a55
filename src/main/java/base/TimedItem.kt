package base

/**
 * A home pager banner that stays up for a time (PagerItemContent shows it as a TimedTile; timedAction
 * waits durationMillis before its callback), with the deep link its button opens (app.home.ClickAction kind 5).
 */
class TimedItem(val link: String, val durationMillis: Long) : AbstractHolder()
