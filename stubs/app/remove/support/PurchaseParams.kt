// Stand-in for media3's R8-renamed MediaSourceList.ForwardingEventListener (androidx.media3.exoplayer), renamed
// into the app's package (kind 15 of an R8-merged class): the listener a playlist entry (TrackHolder) registers on
// its source; it reaches the list (target, a PathBuilder) and the entry (id, its MediaSourceInfo). An event of the
// entry's source is turned into the playlist's window index and period and posted on the list's analytics handler
// to its MediaLoader (LoadErrorTask kind 0, PairTask kinds 0-2).
package app.remove.support

import android.util.Pair
import app.classifier.Clock
import app.loadinfo.LoadErrorInfo
import app.media.internal.LoadErrorTask
import app.media.internal.MediaSourceInfo
import app.media.internal.PairTask
import app.media.internal.PathBuilder
import app.mediasource.MediaLoadData
import app.mediasource.MediaPeriodId
import app.mediasource.MediaSourceEventListener
import java.io.IOException

class PurchaseParams(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val id: Any?) : MediaSourceEventListener {

    /** The playlist's window index and the entry's period for an event of its source; null when the period is gone. */
    private fun eventParameters(windowIndex: Int, periodId: MediaLoadData?): Pair<Int, MediaLoadData?>? {
        val info = id as MediaSourceInfo
        if (periodId != null && !info.children.contains(periodId)) return null
        return Pair(windowIndex + info.offset, periodId)
    }

    private fun post(task: Runnable) {
        val clock = (target as PathBuilder).tempPoints as Clock
        clock.post(task)
    }

    override fun onLoadError(windowIndex: Int, periodId: MediaLoadData?, loadEvent: MediaPeriodId?, mediaLoadData: LoadErrorInfo?, error: IOException?, wasCanceled: Boolean) {
        val params = eventParameters(windowIndex, periodId) ?: return
        post(LoadErrorTask(this, params, loadEvent, mediaLoadData, error, wasCanceled, 0))
    }

    fun onDrmKeysLoaded(windowIndex: Int, periodId: MediaLoadData?) {
        val params = eventParameters(windowIndex, periodId) ?: return
        post(PairTask(this, params, 0))
    }

    fun onDrmKeysRestored(windowIndex: Int, periodId: MediaLoadData?) {
        val params = eventParameters(windowIndex, periodId) ?: return
        post(PairTask(this, params, 1))
    }

    fun onDrmKeysRemoved(windowIndex: Int, periodId: MediaLoadData?) {
        val params = eventParameters(windowIndex, periodId) ?: return
        post(PairTask(this, params, 2))
    }
}
