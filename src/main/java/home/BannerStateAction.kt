package home

import androidx.compose.runtime.State

/**
 * Reads home's derived header position (dp from the top of the screen, see actions.ComposeAction kind 21):
 * kind 1 is whether the header has scrolled out of sight (its bottom edge above the screen; 0 is where it
 * starts before it has been laid out), which shows the sticky top bar; kind 0 the position itself.
 */
class BannerStateAction(private val headerPosition: State<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val position = headerPosition.value as Float
        return when (kind) {
            0 -> position
            1 -> position < 0f
            else -> error("BannerStateAction kind $kind is not written")
        }
    }
}
