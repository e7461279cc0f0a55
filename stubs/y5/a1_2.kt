// Stand-in for media3's R8-renamed TrackGroupArray (androidx.media3.exoplayer.source): the track groups of a
// media period; e is the Bundle key of its group list.
package y5

class a1_2(vararg groups: j5.y0_2) : j5.h_2 {
    val groups: List<j5.y0_2> = groups.toList()

    val length: Int get() = groups.size

    companion object {
        @JvmField
        val e: String = "0"
    }
}
