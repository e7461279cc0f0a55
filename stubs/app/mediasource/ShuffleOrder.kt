// Stand-in for media3's R8-renamed ShuffleOrder.DefaultShuffleOrder (androidx.media3.exoplayer.source): the order
// the playlist's entries play in when shuffled (here the list's own order, of [length] entries).
package app.mediasource

class ShuffleOrder @JvmOverloads constructor(@JvmField val length: Int = 0) {
    fun getFirstIndex(): Int = if (length > 0) 0 else -1
    fun getNextIndex(index: Int): Int = if (index + 1 < length) index + 1 else -1
}
