@file:JvmName("AppPausedKt")

package ix

/**
 * Whether the app counts as paused (in the background); home clears it when it resumes. Nothing in the
 * tree reads it yet.
 */
@Volatile
var isAppPaused: Boolean = false
    private set

fun setAppPaused(paused: Boolean) {
    isAppPaused = paused
}
