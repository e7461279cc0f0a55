// Stand-in for media3's R8-renamed DrmSessionEventListener (androidx.media3.exoplayer.drm) as DispatchRunnable kind 21
// calls it: onEvent(windowIndex, mediaPeriodId, error) is its DRM session manager error.
package app.registry

fun interface RegistryListener {
    fun onEvent(windowIndex: Int, mediaPeriodId: Any?, error: Exception?)
}
