package ixvelio.app.remove.screen.removebg.crop

/** A crop window's shape: the photo's own, free, or a fixed width:height. */
sealed interface Ratio

enum class RatioPreset : Ratio { ORIGINAL, FREE }

data class FixedRatio(val w: Int, val h: Int) : Ratio
