@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.popup

import androidx.compose.runtime.updateChangedFlags

/**
 * The limited-deal popup's UI class. R8 merged Compose runtime's updateChangedFlags into it as
 * spreadBits: the restart lambdas (ComposeDispatcher, the premium and task lambdas) pass their changed
 * flags through it when they recompose.
 */
object LimitedDealUi {
    @JvmStatic
    fun spreadBits(flags: Int): Int = updateChangedFlags(flags)
}
