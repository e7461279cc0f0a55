// Stand-in for the media period queue media3's analytics collector is handed (R8-renamed into lists): getSources(),
// the queue's media periods, the playing one first (DispatchRunnable kind 18).
package lists

import app.mediasource.MediaLoadData

class PremiumViewModel(private val sources: List<MediaLoadData>) {
    fun getSources(): List<MediaLoadData> = sources
}
