// Stand-in for media3's R8-renamed LoadEventInfo (androidx.media3.exoplayer.source): what a load event
// reports about the load. Its one caller here (app.metrics.ResultCallback's load-error constructor) reads
// none of it.
package y5

class o_2
