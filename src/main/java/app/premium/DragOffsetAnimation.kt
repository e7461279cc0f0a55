package app.premium

import app.common.AnimationStepCallback

suspend fun DragOffsetAnimation(
    offsetRef: kotlin.jvm.internal.z_2,
    scope: z.a1_2
) {
    // The animation runs from 0f to 24f, and each step reaches AnimationStepCallback with kind 3
    // and the shared offsetRef.
    up.g_2.g(
        0.0f,
        24.0f,
        w.d_2.g(500, 0, w.a0_2.c, 2),
        AnimationStepCallback(3, offsetRef, scope),
        4
    )
}
