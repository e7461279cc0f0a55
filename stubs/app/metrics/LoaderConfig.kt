// Stand-in for media3's R8-renamed PlayerId (androidx.media3.exoplayer.analytics): names the player a source is
// prepared for.
package app.metrics

class LoaderConfig(@JvmField val name: String = "")
