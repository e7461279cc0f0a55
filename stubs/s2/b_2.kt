// Stand-in for Compose ui-text's R8-renamed Api34SegmentFinder (s2.b_2, its instance in a): a(finder) is
// toAndroidSegmentFinder, the platform SegmentFinder whose boundaries are the word finder's moves
// (textnav.TextNavigator: word starts and ends, -1 = SegmentFinder.DONE).
package s2

import android.text.SegmentFinder
import textnav.TextNavigator

class b_2 {
    fun a(finder: f_2): SegmentFinder {
        val words = finder as TextNavigator
        return object : SegmentFinder() {
            override fun previousStartBoundary(offset: Int): Int = words.previousWordStart(offset)

            override fun previousEndBoundary(offset: Int): Int = words.previousWordEnd(offset)

            override fun nextStartBoundary(offset: Int): Int = words.nextWordStart(offset)

            override fun nextEndBoundary(offset: Int): Int = words.nextWordEnd(offset)
        }
    }

    companion object {
        @JvmField
        val a = b_2()
    }
}
