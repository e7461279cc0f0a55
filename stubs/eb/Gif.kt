// Stand-ins for Glide's GIF types (R8-renamed eb; Glide is not on the class path): c_2 GifDrawable (a its state,
// whose b is the frame loader), h_2 GifFrameLoader (a() the GIF's bytes).
package eb

import java.nio.ByteBuffer

class c_2(@JvmField val a: State) {
    class State(@JvmField val b: Any?)
}

class h_2(private val data: ByteBuffer) {
    fun a(): ByteBuffer = data.asReadOnlyBuffer()
}
