// Stand-in for Compose UI's map of pointer changes by pointer id (R8-renamed changes.PointerChangeMap; a
// LongSparseArray of PointerInputChange inside Compose's hit-path tracker).
package changes

import androidx.collection.MutableLongObjectMap
import androidx.compose.ui.input.pointer.PointerInputChange

class PointerChangeMap {
    @JvmField
    val changes = MutableLongObjectMap<PointerInputChange>()
}
