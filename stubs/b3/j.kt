// Stand-in for Compose UI text's R8-renamed TextDecoration.Companion (b3.j): d = LineThrough.
package b3

import androidx.compose.ui.text.style.TextDecoration

object j {
    @JvmField val d: TextDecoration = TextDecoration.LineThrough
}
