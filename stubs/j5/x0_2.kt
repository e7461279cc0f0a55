// Stand-in for media3's R8-renamed Timeline (androidx.media3.common): the media structure an analytics
// event time (app.metrics.MediaLoadState) refers to. The callers only compare it and use it as a key.
package j5

open class x0_2
