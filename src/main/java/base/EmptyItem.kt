package base

/** A home pager page with nothing on it (PagerItemContent draws nothing for it). */
object EmptyItem : AbstractHolder()
