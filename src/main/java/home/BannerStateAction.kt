package home

import androidx.compose.runtime.State

/**
 * Reads home's derived header position (dp from the top of the screen, see actions.ComposeAction kind 21):
 * kind 1 is whether the header has scrolled out of sight, which shows the sticky top bar; kind 0 the position
 * itself, for the bar to follow.
 */
class BannerStateAction(private val headerPosition: State<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val position = headerPosition.value as Float
        return when (kind) {
            0 -> position
            1 -> position <= 0f
            else -> error("BannerStateAction kind $kind is not written")
        }
    }
}
