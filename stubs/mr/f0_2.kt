// Stand-in for okio's SegmentedByteString (R8-renamed mr.f0_2): a byte string held as segments (e),
// with its directory (f): the running end offset of each segment, then each segment's start position.
package mr

class f0_2(@JvmField val e: Array<ByteArray>, @JvmField val f: IntArray)
