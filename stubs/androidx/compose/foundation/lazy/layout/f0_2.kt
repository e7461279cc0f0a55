// Stand-in for an R8-merged restart lambda of Compose foundation (f0_2): kind 6 recomposes Canvas (uw.EditorMenuUtilsKt)
// with the modifier and draw block it was first called with.
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class f0_2(private val a: Any?, private val b: Any?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            6 -> uw.Canvas(a as Modifier, b as (Any?) -> Unit, composer, changed or 1)
        }
    }
}
