package bordermenu

/** What the border menu's sliders report: a new border size or corner radius, and the end of a drag. */
interface BorderMenuCallbacks {
    fun onBorderSizeChanged(size: Float)

    fun onCornerRadiusChanged(radius: Float)

    fun onBorderChangeFinished()
}
