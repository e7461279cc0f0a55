// Stand-in for Compose foundation's R8-renamed anchored-drag internals (the node that holds a draggable's offset
// and velocity): the members StockLambdaDispatcher kind 7 reads.
package anchors

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

/** The offset and velocity of an anchored draggable, as snapshot float states. */
class AnchorNodeState(
    val offset: Any = ParcelableSnapshotMutableFloatState(Float.NaN),
    val velocity: Any = ParcelableSnapshotMutableFloatState(0.0f),
)

class AnchorNode(val state: AnchorNodeState = AnchorNodeState())
