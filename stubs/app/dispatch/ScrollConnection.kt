// Stand-in for Compose UI's nested-scroll node (R8 moved it into app.dispatch as ScrollConnection): a node of the
// nested-scroll chain that hands flings to its connection, with its parent node in the chain and whether it is
// attached; nestedScope() is the coroutine scope its dispatcher runs flings in.
package app.dispatch

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

open class ScrollConnection(
    @JvmField val connection: NestedScrollConnection,
    @JvmField var parent: ScrollConnection? = null,
) {
    var isAttached: Boolean = true
    private val scope: CoroutineScope by lazy { MainScope() }

    fun nestedScope(): CoroutineScope = scope

    suspend fun onPreFling(available: Velocity): Velocity = connection.onPreFling(available)

    suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        connection.onPostFling(consumed, available)
}
