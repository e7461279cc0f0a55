package wordbreak

import java.text.BreakIterator
import java.util.Locale

/** A word break iterator over [text] between [start] and [end]; offsets outside that range are refused. */
class BreakIteratorWrapper(text: CharSequence, private val start: Int, private val end: Int, locale: Locale?) {
    val breakIterator: BreakIterator = BreakIterator.getWordInstance(locale ?: Locale.getDefault()).apply {
        setText(text.toString())
    }

    fun checkOffset(offset: Int) {
        require(offset in start..end) { "Invalid offset: $offset. Valid range is [$start , $end]" }
    }
}
