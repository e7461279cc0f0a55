// Stand-in for R8's outlined API-34 calls (l0.o_2) that Compose ui-text's text layout reaches through:
// s() the API-level marker, j(text, paint) = new GraphemeClusterSegmentFinder(text, paint), k(o) = the same
// object as android.text.SegmentFinder.
package l0

import android.text.GraphemeClusterSegmentFinder
import android.text.SegmentFinder
import android.text.TextPaint

object o_2 {
    @JvmStatic
    fun s() {}

    @JvmStatic
    fun j(text: CharSequence, paint: TextPaint): Any = GraphemeClusterSegmentFinder(text, paint)

    @JvmStatic
    fun k(finder: Any): SegmentFinder = finder as SegmentFinder
}
