// Stand-in for Compose material3's R8-renamed bottom-sheet internals (SheetState with its anchored draggable
// state, the sheet values, and the coroutine that moves the sheet to partially expanded): the members
// StockLambdaDispatcher kind 5 uses.
package shared

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import anchors.AnchorNode
import holders.DragState
import kotlinx.coroutines.CoroutineScope

enum class SheetPosition { Hidden, Expanded, PartiallyExpanded }

class SheetStateHolder(val swipeState: DragState) {
    /** Moves the sheet to its partially expanded anchor (when it has one). */
    fun partialExpand() {
        val position = swipeState.anchors().positionOf(SheetPosition.PartiallyExpanded)
        if (!position.isNaN()) {
            val node = swipeState.node as AnchorNode
            (node.state.offset as ParcelableSnapshotMutableFloatState).floatValue = position
            (node.state.velocity as ParcelableSnapshotMutableFloatState).floatValue = 0.0f
        }
        swipeState.setDragTarget(null)
        swipeState.setCurrentValue(SheetPosition.PartiallyExpanded)
    }
}

/** The coroutine body launched to partially expand [sheet]. */
class PartialExpandTask(private val sheet: SheetStateHolder, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.partialExpand()
    }
}
