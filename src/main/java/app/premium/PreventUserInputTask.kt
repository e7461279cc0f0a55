package app.premium

import androidx.compose.foundation.MutatePriority as j1_2

// Repeats the offset animation for as long as the coroutine runs.
suspend fun PreventUserInputTask(controller: d0.c0_2): Nothing {
    // Each pass starts with a fresh offsetRef, so runs share no offset. The loop ends only by
    // cancellation.
    while (true) {
        val offsetRef = kotlin.jvm.internal.z_2()
        controller.scroll(j1_2.PreventUserInput) {
            DragOffsetAnimation(offsetRef, this)
        }
    }
}
