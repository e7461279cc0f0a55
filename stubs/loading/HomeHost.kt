// Stand-in for media3's SequenceableLoader interface (R8-renamed loading.HomeHost): a loader that loads media in
// sequence; Long.MIN_VALUE positions mean it has finished.
package loading

interface HomeHost {
    fun isLoading(): Boolean

    fun reevaluateBuffer(timeUs: Long)

    fun continueLoading(positionUs: Long): Boolean

    fun getNextLoadPositionUs(): Long

    fun getBufferedPositionUs(): Long
}
