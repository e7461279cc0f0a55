// Stand-in for media3's R8-renamed AnalyticsCollector (androidx.media3.exoplayer.analytics), renamed into the app's
// package: it hears the load events the playlist's sources report (through MediaSourceList's forwarding listener).
package app.metrics

import app.loadinfo.LoadErrorInfo
import app.mediasource.MediaLoadData
import app.mediasource.MediaPeriodId
import java.io.IOException

interface MediaLoader {
    fun onLoadError(windowIndex: Int, periodId: MediaLoadData?, loadEvent: MediaPeriodId?, mediaLoadData: LoadErrorInfo?, error: IOException?, wasCanceled: Boolean) {}
    fun reportLoadData(windowIndex: Int, periodId: MediaLoadData?) {}
    fun updateLoadData(windowIndex: Int, periodId: MediaLoadData?) {}
    fun dispatchLoadData(windowIndex: Int, periodId: MediaLoadData?) {}
}
