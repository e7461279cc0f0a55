// Stand-in for an R8-renamed library helper (buffers.ByteBuffers) whose class the merged class app.sntp.SntpHolder
// loads before making its queue (variant 5): characters is its shared, empty character table.
package buffers

object ByteBuffers {
    @JvmField
    val characters = CharArray(0)
}
