// Stand-in for media3's R8-renamed AnalyticsCollector (androidx.media3.exoplayer.analytics), renamed into the app's
// package: it hears the load events the playlist's sources report (through MediaSourceList's forwarding listener);
// onLoadError(windowIndex, periodId, loadData) is the downstream format change, onLoadFailed a DRM session error
// (DispatchRunnable kinds 19 and 20).
package app.metrics

import app.loadinfo.LoadErrorInfo
import app.mediasource.MediaLoadData
import app.mediasource.MediaPeriodId
import java.io.IOException

interface MediaLoader {
    fun onLoadError(windowIndex: Int, periodId: MediaLoadData?, loadEvent: MediaPeriodId?, mediaLoadData: LoadErrorInfo?, error: IOException?, wasCanceled: Boolean) {}
    fun onLoadError(windowIndex: Int, periodId: MediaLoadData?, loadData: LoadErrorInfo?) {}
    fun onLoadFailed(windowIndex: Int, periodId: MediaLoadData?, error: Exception?) {}
    fun reportLoadData(windowIndex: Int, periodId: MediaLoadData?) {}
    fun updateLoadData(windowIndex: Int, periodId: MediaLoadData?) {}
    fun dispatchLoadData(windowIndex: Int, periodId: MediaLoadData?) {}
}
