/*
 * Defers a single setActiveSubscription call with the flag given at construction until run is
 * called from a coroutine.
 */
package app.startup

import ix.setActiveSubscription

class FlagUpdateJob(
    private val enabled: Boolean
) {
    suspend fun run() {
        setActiveSubscription(enabled)
    }
}
