package base

/**
 * A home pager item that stays up for a time (PagerItemContent shows it as a TimedTile; timedAction
 * waits durationMillis before its callback).
 */
class TimedItem(val durationMillis: Long) : AbstractHolder()
