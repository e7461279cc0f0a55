// Stand-ins for ZoomLayout's R8-renamed engine (com.otaliastudios:zoomlayout, an Android-only AAR): k_2 is
// ZoomEngine and h_2 its Listener, with the internals the callers reach: e the callback dispatcher (c its
// listeners), h the zoom manager (c the zoom, i its over-pinch flag), i the matrix controller (e the content
// rect). Here the content is the container's size (the zoom is held at 1): no pan or pinch is animated.
package jk

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View

/** ZoomEngine.Listener: a = onUpdate(engine, matrix), b = onIdle(engine). */
interface h_2 {
    fun a(zoomable: k_2, matrix: Matrix)
    fun b(zoomable: k_2)
}

class k_2(private val container: View) {
    class Callbacks {
        @JvmField val c = ArrayList<h_2>()
    }

    class ZoomManager {
        @JvmField var c = 1f
        @JvmField var i = false
    }

    class MatrixController {
        @JvmField val e = RectF()
    }

    @JvmField val e = Callbacks()
    @JvmField val h = ZoomManager()
    @JvmField val i = MatrixController()
    private val matrix = Matrix()

    /** addListener */
    fun b(listener: h_2) {
        if (listener !in e.c) e.c.add(listener)
    }

    /** computeHorizontalScrollOffset: how far the content is scrolled (it fits: 0). */
    fun d(): Int = (-i.e.left).toInt()

    /** computeHorizontalScrollRange: the content's width. */
    fun e(): Int = i.e.width().toInt()

    /** clear(): back to the content's fitted size, zoom 1. */
    fun c() {
        h.c = 1f
        update()
    }

    /** zoomTo(zoom, animate) */
    fun f(zoom: Float, animate: Boolean) {
        h.c = zoom
        update()
    }

    /** setMinZoom(zoom, type) */
    fun i(zoom: Float, type: Int) {
        update()
    }

    /** The container was laid out: the content is its size; listeners are told. */
    fun update() {
        i.e.set(0f, 0f, container.width * h.c, container.height * h.c)
        for (listener in ArrayList(e.c)) listener.a(this, matrix)
        for (listener in ArrayList(e.c)) listener.b(this)
    }

    // The engine's readable names (the video slider calls the engine by them).
    fun addListener(listener: h_2) = b(listener)
    fun computeScrollX(): Int = d()
    fun computeContentWidth(): Int = e()

    class State(@JvmField val contentRect: RectF)
    val state: State get() = State(i.e)

    class Config { @JvmField var enabled = true }
    @JvmField val config = Config()
}
