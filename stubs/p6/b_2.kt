// Stand-in for media3's R8-renamed DrmSessionManager.DrmSessionReference (androidx.media3.exoplayer.drm): a
// reference to a DRM session held for a sample queue; release() gives it up.
package p6

fun interface b_2 {
    fun release()
}
