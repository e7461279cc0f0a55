// Stand-in for androidx.emoji2's EmojiCompat as Compose asks it (Android-only AAR): get() the instance, loadState()
// 1 once loaded; the platform's own emoji font serves here, so it is loaded from the start and a registered
// callback is told at once.
package initstate

import flags.FlagInitCallback

class InitRegistry private constructor() {
    fun loadState(): Int = 1

    fun register(callback: FlagInitCallback) {
        callback.onInitialized()
    }

    companion object {
        private val instance = InitRegistry()

        @JvmStatic
        fun get(): InitRegistry = instance
    }
}
