package app.home3

import config.JvmTypes

/**
 * Home's optional animation overlay, a Lottie file played over the whole screen: whether it is on, its URL,
 * and whether it loops. Read from Remote Config's HOME_ANIMATION_CONFIG (key chosen: none is named in the
 * code); absent or malformed, the overlay is off.
 */
data class HomeAnimationConfig(
    val isAnimationEnabled: Boolean = false,
    val animationUrl: String? = null,
    val loop: Boolean? = null,
) {
    companion object {
        fun current(): HomeAnimationConfig =
            JvmTypes.get(HomeAnimationConfig::class.java, "HOME_ANIMATION_CONFIG") ?: HomeAnimationConfig()
    }
}
