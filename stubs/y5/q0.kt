// Stand-in for media3's R8-renamed SampleQueue.SharedSampleMetadata (androidx.media3.exoplayer.source): the
// format of a run of samples (a) and the DRM session reference they hold (b), released when the run is dropped.
package y5

class q0(@JvmField val a: Any?, @JvmField val b: p6.b_2)
