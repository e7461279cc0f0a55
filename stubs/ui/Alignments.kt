// Stand-in for Compose UI's Alignment and Modifier companions under renamed names (the sign-in composables).
package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}

object BaseModifier {
    @JvmField val instance: Modifier = Modifier
}
