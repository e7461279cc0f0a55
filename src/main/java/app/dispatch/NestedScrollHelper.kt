/*
 * Links nested-scroll flings and a coroutine scope to a ScrollConnection. Each fling call walks
 * from connection to the nearest ancestor found by ClassResolver, while scope reads through
 * scopeProvider.
 */
package app.dispatch

import app.tree.ClassResolver
import d3.o_2
import kotlinx.coroutines.CoroutineScope as f0_2

internal class NestedScrollHelper {

    var connection: ScrollConnection? = null
    var coroutineScope: f0_2? = null
    /**
     * By default this reads coroutineScope at call time, so later assignments are seen.
     */
    var scopeProvider: () -> f0_2? = { coroutineScope }

    // Forwards to the nearest attached ancestor; without one nothing is consumed.
    suspend fun dispatchPostFling(consumed: o_2, available: o_2): o_2 {
        return connection
            ?.takeIf { it.isAttached }
            ?.let { ClassResolver.findAncestor(it) as ScrollConnection? }
            ?.onPostFling(
                consumed,
                available
            )
            ?: o_2.Zero
    }

    suspend fun dispatchPreFling(
        available: o_2
    ): o_2 {
        // Returns o_2.Zero when connection is null or detached, or when no ancestor is found.
        return connection
            ?.takeIf { it.isAttached }
            ?.let { ClassResolver.findAncestor(it) as ScrollConnection? }
            ?.onPreFling(available)
            ?: o_2.Zero
    }

    /**
     * Throws whenever the provider yields null, such as before coroutineScope is assigned.
     */
    val scope: f0_2
        get() = scopeProvider.invoke() ?: throw IllegalStateException(
            "in order to access " +
                    "nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
        )
}
