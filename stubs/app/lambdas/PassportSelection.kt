// Stand-in for material3's R8-merged AlertDialog constants, renamed into app.lambdas as PassportSelection:
// e is DialogPadding, the padding round a dialog's content (24dp each side).
package app.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object PassportSelection {
    @JvmField val e: PaddingValues = PaddingValues(24.dp)
}
