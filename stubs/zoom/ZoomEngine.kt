// Stand-in for ZoomLayout's engine API (com.otaliastudios:zoomlayout, an Android-only AAR) under the readable
// names the video slider uses: ZoomEngine is the engine stand-in jk.k_2 and ZoomListener its listener jk.h_2,
// the engine's readable members are on k_2.
package zoom

import android.graphics.Matrix
import jk.h_2
import jk.k_2

typealias ZoomEngine = k_2

/** ZoomEngine.Listener under its readable member names. */
interface ZoomListener : h_2 {
    fun onUpdate(engine: ZoomEngine, matrix: Matrix)
    fun onIdle(engine: ZoomEngine)
    override fun a(zoomable: k_2, matrix: Matrix) = onUpdate(zoomable, matrix)
    override fun b(zoomable: k_2) = onIdle(zoomable)
}
