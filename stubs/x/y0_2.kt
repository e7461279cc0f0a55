// Stand-in for Compose foundation's R8-merged lambda class y0_2 (case 0: Image's semantics block, which sets
// the content description and the Image role on the receiver).
package x

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class y0_2(private val a: Any?, private val b: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val semantics = receiver as SemanticsPropertyReceiver
        semantics.contentDescription = a as String
        semantics.role = Role.Image
        return Unit
    }
}
