// Stand-in for Compose UI text's R8-renamed TextRange getters (q2): a range's start and end.
package q2

import androidx.compose.ui.text.TextRange

object TextRanges {
    @JvmStatic fun start(range: TextRange): Int = range.start

    @JvmStatic fun end(range: TextRange): Int = range.end
}
