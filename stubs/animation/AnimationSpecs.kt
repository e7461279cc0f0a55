// Stand-ins for Compose animation-core's vectorized-spec parts under the R8-renamed names the merged class
// app.adapters.ObjectAdapter uses: AnimVector, FloatSpec and SpringFloatSpec are the real AnimationVector,
// FloatAnimationSpec and FloatSpringSpec; VectorAnimationSpec is VectorizedAnimationSpec with its members as the
// merged class names them; AnimationSpecs is Compose's internal Animations (the float spec of each dimension of
// a vector); SpringAnimations the springs of a VectorizedSpringSpec given a visibility threshold (one
// FloatSpringSpec per dimension, each with that dimension's threshold).
package animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D

typealias AnimVector = androidx.compose.animation.core.AnimationVector
typealias FloatSpec = androidx.compose.animation.core.FloatAnimationSpec
typealias SpringFloatSpec = androidx.compose.animation.core.FloatSpringSpec

interface VectorAnimationSpec {
    fun valueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector?

    fun velocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector?

    fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector?

    fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long

    fun isInfinite(): Boolean
}

interface AnimationSpecs {
    fun get(index: Int): FloatSpec?
}

class SpringAnimations(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector) : AnimationSpecs {
    private val anims = Array(visibilityThreshold.dimensions()) {
        SpringFloatSpec(dampingRatio, stiffness, visibilityThreshold.component(it))
    }

    override fun get(index: Int): FloatSpec = anims[index]
}

/** The vector's number of values (AnimationVector's size is internal to Compose). */
fun AnimVector.dimensions(): Int = when (this) {
    is AnimationVector1D -> 1
    is AnimationVector2D -> 2
    is AnimationVector3D -> 3
    is AnimationVector4D -> 4
}

/** The vector's value at [index] (AnimationVector's get is internal to Compose). */
fun AnimVector.component(index: Int): Float = when (this) {
    is AnimationVector1D -> value
    is AnimationVector2D -> if (index == 0) v1 else v2
    is AnimationVector3D -> when (index) { 0 -> v1; 1 -> v2; else -> v3 }
    is AnimationVector4D -> when (index) { 0 -> v1; 1 -> v2; 2 -> v3; else -> v4 }
}

/** A new vector of [size] values, each given by [value]. */
fun animVectorOf(size: Int, value: (Int) -> Float): AnimVector = when (size) {
    1 -> AnimationVector1D(value(0))
    2 -> AnimationVector2D(value(0), value(1))
    3 -> AnimationVector3D(value(0), value(1), value(2))
    else -> AnimationVector4D(value(0), value(1), value(2), value(3))
}
