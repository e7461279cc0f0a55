// Stand-in for Compose animation-core's VectorizedFloatAnimationSpec (R8-merged into spec.VectorizedSpecAdapter,
// built with its kind number; its constructor taking the Animations is internal to Compose): animates each
// dimension of a vector with that dimension's float spec; the duration is the longest of them.
package spec

import animation.AnimVector
import animation.AnimationSpecs
import animation.animVectorOf
import animation.component
import animation.dimensions

class VectorizedSpecAdapter(private val anims: AnimationSpecs, @JvmField val kind: Int) {
    fun valueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        animVectorOf(initialValue.dimensions()) {
            anims.get(it)!!.getValueFromNanos(playTimeNanos, initialValue.component(it), targetValue.component(it), initialVelocity.component(it))
        }

    fun velocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        animVectorOf(initialValue.dimensions()) {
            anims.get(it)!!.getVelocityFromNanos(playTimeNanos, initialValue.component(it), targetValue.component(it), initialVelocity.component(it))
        }

    fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        animVectorOf(initialVelocity.dimensions()) {
            anims.get(it)!!.getEndVelocity(initialValue.component(it), targetValue.component(it), initialVelocity.component(it))
        }

    fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        var max = 0L
        for (i in 0 until initialValue.dimensions()) {
            max = maxOf(max, anims.get(i)!!.getDurationNanos(initialValue.component(i), targetValue.component(i), initialVelocity.component(i)))
        }
        return max
    }
}
