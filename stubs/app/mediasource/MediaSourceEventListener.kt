// Stand-in for media3's R8-renamed MediaSourceEventListener (androidx.media3.exoplayer.source): hears a source's
// load events; onLoadError(windowIndex, periodId, loadData) is the downstream format change (DispatchRunnable kind 24).
package app.mediasource

import app.loadinfo.LoadErrorInfo
import java.io.IOException

interface MediaSourceEventListener {
    fun onLoadError(windowIndex: Int, periodId: MediaLoadData?, loadData: LoadErrorInfo?) {}
    fun onLoadError(windowIndex: Int, periodId: MediaLoadData?, loadEvent: MediaPeriodId?, mediaLoadData: LoadErrorInfo?, error: IOException?, wasCanceled: Boolean) {}
}
