// Stand-in for Compose ui-text's R8-renamed android TextLayout (r2.y_2), the members its callers use:
// f = the platform Layout, a = its TextPaint, j() = the word iterator over the layout's text (built once).
package r2

import android.text.Layout
import android.text.TextPaint
import wordbreak.BreakIteratorWrapper
import java.util.Locale

class y_2(@JvmField val f: Layout, @JvmField val a: TextPaint) {
    private var wordIterator: BreakIteratorWrapper? = null

    fun j(): BreakIteratorWrapper =
        wordIterator ?: BreakIteratorWrapper(f.text, 0, f.text.length, a.textLocale ?: Locale.getDefault())
            .also { wordIterator = it }
}
