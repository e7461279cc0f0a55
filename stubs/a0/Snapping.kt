// Stand-in for Compose foundation's R8-renamed snapping names (androidx.compose.foundation.gestures.snapping):
// p_2 SnapLayoutInfoProvider, d_2(state, position) the lazy-list SnapLayoutInfoProvider, q_2.b SnapPosition.Start,
// r_2 SnapPosition, k_2 the snap fling behavior (snapFlingBehavior(provider, decay, snap spec)), as rememberSnapFlingBehavior inlines them.
package a0

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState

typealias p_2 = SnapLayoutInfoProvider

typealias k_2 = TargetedFlingBehavior

typealias r_2 = SnapPosition

/** SnapLayoutInfoProvider(lazyListState, snapPosition) */
fun d_2(lazyListState: LazyListState, snapPosition: SnapPosition): SnapLayoutInfoProvider =
    SnapLayoutInfoProvider(lazyListState, snapPosition)

/** snapFlingBehavior(snapLayoutInfoProvider, decayAnimationSpec, snapAnimationSpec) */
@Suppress("UNCHECKED_CAST")
fun k_2(snapLayoutInfoProvider: SnapLayoutInfoProvider, decayAnimationSpec: DecayAnimationSpec<*>, snapAnimationSpec: AnimationSpec<*>): TargetedFlingBehavior =
    snapFlingBehavior(snapLayoutInfoProvider, decayAnimationSpec as DecayAnimationSpec<Float>, snapAnimationSpec as AnimationSpec<Float>)

object q_2 {
    @JvmField val b: SnapPosition = SnapPosition.Start
}

/** The snap-fling file facade: R8 kept a read of its static `a` for the class initialisation only; the value is unused. */
object o_2 {
    @JvmField val a: SnapPosition = SnapPosition.Center
}
