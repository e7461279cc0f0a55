// Stand-in for Lottie's LottieAnimationView (Lottie is Android-only, not served as a jar): an
// ImageView that can be laid out and clicked; it plays no animation (no composition is set).
package com.airbnb.lottie

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class LottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ImageView(context, attrs) {
    /** The animation of a raw resource: none can be parsed here (see k_2), so nothing is shown. */
    fun setAnimation(rawRes: Int) {
    }

    /** Plays nothing: no composition is set. */
    fun playAnimation() {
    }

    /** playAnimation under its R8 name. */
    fun l() = playAnimation()

    /** Where the animation stands, 0 to 1 (kept: no frame is drawn). */
    var progress = 0f

    var speed = 1f
}
