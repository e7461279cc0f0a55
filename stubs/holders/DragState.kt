// Stand-in for Compose foundation's R8-renamed AnchoredDraggableState internals: the members StockLambdaDispatcher
// kinds 5 and 7 use (the anchors, the node holding offset and velocity, the drag target and current value, the
// confirmChange check).
package holders

import anchors.AnchorNode

/** Anchor positions by value. */
class AnchorMap(private val positions: Map<Any?, Float>) {
    /** The position of [value], or NaN when it has no anchor. */
    fun positionOf(value: Any?): Float = positions[value] ?: Float.NaN
}

class DragState(
    initialValue: Any?,
    val confirmChange: (Any?) -> Boolean = { true },
    val node: Any? = AnchorNode(),
) {
    private var anchors = AnchorMap(emptyMap())

    var currentValue: Any? = initialValue
        private set
    var dragTarget: Any? = null
        private set

    fun anchors(): AnchorMap = anchors
    fun updateAnchors(positions: Map<Any?, Float>) { anchors = AnchorMap(positions) }
    fun setDragTarget(value: Any?) { dragTarget = value }
    fun setCurrentValue(value: Any?) { currentValue = value }
}
