/*
 * Animates a value from 0 to 24 over 500 ms with linear easing and zero initial velocity. Each
 * step goes to AnimationStepCallback with tag 3, offsetRef and the scroll scope.
 */
package app.premium

import app.common.AnimationStepCallback

suspend fun DragOffsetAnimation(
    offsetRef: kotlin.jvm.internal.z_2,
    scope: androidx.compose.foundation.gestures.ScrollScope
) {
    androidx.compose.animation.core.animate(
        0.0f,
        24.0f,
        0.0f,
        androidx.compose.animation.core.tween(500, 0, androidx.compose.animation.core.LinearEasing),
        AnimationStepCallback(3, offsetRef, scope)
    )
}
