// Stand-in for media3's R8-renamed TransferListener (androidx.media3.datasource): hears the data a source's loads
// transfer; a source is prepared with one (or none).
package app.renderer

interface RendererCapabilities {
    fun onBytesTransferred(bytes: Int) {}
}
