// Stand-ins for media3 extractor's R8-renamed output interfaces (androidx.media3.extractor), as the merged class
// app.facebook.util.FacebookHelper implements them: q_2 ExtractorOutput (track, endTracks, d = seekMap),
// b0_2 TrackOutput, n_2 DiscardingTrackOutput (takes samples and keeps none), y_2 SeekMap; f_2 a further
// interface of the merged class that it implements no member of.
package e6

interface b0_2

interface y_2

class n_2 : b0_2

interface q_2 {
    fun track(duration: Int, leashedShape: Int): b0_2

    fun endTracks()

    fun d(info: y_2?)
}

interface f_2
