// Stand-in for Compose UI's R8-renamed SemanticsModifierKt (o2.k_2): a(modifier, mergeDescendants, properties)
// = Modifier.semantics(mergeDescendants, properties).
package o2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object k_2 {
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}
