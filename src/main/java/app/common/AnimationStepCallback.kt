package app.common

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.z_2

/**
 * A step of an offset animation (the app's missing class, written from its caller DragOffsetAnimation,
 * kind 3): each animated value scrolls [scope] by what it moved since the last step, and [offsetRef]
 * keeps the offset the scroll consumed so far.
 */
class AnimationStepCallback(
    private val kind: Int,
    private val offsetRef: z_2,
    private val scope: ScrollScope,
) : (Float, Float) -> Unit {

    override fun invoke(value: Float, velocity: Float) {
        offsetRef.a += scope.scrollBy(value - offsetRef.a)
    }
}
