// Stand-ins for Compose UI's hit-path tracker parts under R8-renamed names (pointer; internal to Compose):
// PointerEvent the InternalPointerEvent being dispatched, PointerNode a Node (one pointer-input modifier node on the
// hit path and the pointers that hit it). buildNodeCache keeps the changes of the node's pointers and the
// coordinates they are seen in (true when any of its pointers changed); dispatchCancel cancels the modifier's
// pointer input; a leaf node has no detached children to remove.
package pointer

import androidx.collection.MutableLongList
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.PointerInputModifierNode
import changes.PointerChangeMap
import layout.LayoutCoords

class PointerEvent(@JvmField val changes: PointerChangeMap)

open class PointerNode(@JvmField val modifierNode: Modifier.Node) {
    @JvmField val pointerIds = MutableLongList()
    @JvmField val relevantChanges = LinkedHashMap<Long, PointerInputChange>()
    @JvmField var coordinates: LayoutCoords? = null

    fun buildNodeCache(changes: PointerChangeMap, coordinates: LayoutCoords, event: PointerEvent, isInBounds: Boolean): Boolean {
        relevantChanges.clear()
        this.coordinates = coordinates
        pointerIds.forEach { id ->
            changes.changes[id]?.let { relevantChanges[id] = it }
        }
        return relevantChanges.isNotEmpty()
    }

    fun dispatchCancel() {
        (modifierNode as? PointerInputModifierNode)?.onCancelPointerInput()
        relevantChanges.clear()
    }

    fun removeDetachedChildren() {
    }
}
