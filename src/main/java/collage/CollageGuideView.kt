/*
 * Draws a stroked frame over the selected cell and turns touches on it into callback reports
 * without moving anything itself. attachTo copies the cell's rectF into area; after that, area
 * changes only through offsetArea or resize, so the frame follows a drag or resize only when the
 * callback's receiver calls one of them. Each gesture picks at ACTION_DOWN whether it moves one
 * edge or pans, and keeps that choice until up or cancel.
 */
package collage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * The frame drawn around the selected collage cell. Dragging inside it pans the cell's photo, dragging one of
 * its inner edges (those not on the canvas's border) resizes the cell, a double tap hands the click back.
 */
class CollageGuideView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Drag values are per-event deltas in pixels; resize values are the proposed absolute edges in
     * this view's coordinates.
     */
    interface Callback {
        fun onDragSelectedView(dx: Float, dy: Float)
        fun onResizeSelectedView(l: Float, t: Float, r: Float, b: Float)
        fun onDoubleClick(view: CollageGuideView)
    }

    var callback: Callback? = null

    private var target: CollageItemView? = null
    private val area = RectF()
    private var movingEdge: Edge? = null
    private var lastX = 0f
    private var lastY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.rgb(0x4C, 0x6F, 0xFF)
        strokeWidth = 4f
    }
    /**
     * Fed every accepted event before the switch below, so the two taps of a double tap also pass
     * through the down and up handling.
     */
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            callback?.onDoubleClick(this@CollageGuideView)
            return true
        }
    })

    /** Frames [view] (null: frames nothing and hides). */
    fun attachTo(view: CollageItemView?) {
        target = view
        if (view == null) {
            visibility = INVISIBLE
            return
        }
        area.set(view.rectF)
        visibility = VISIBLE
        invalidate()
    }

    fun offsetArea(dx: Float, dy: Float) {
        area.offset(dx, dy)
        invalidate()
    }

    fun resize(l: Float, t: Float, r: Float, b: Float) {
        area.set(l, t, r, b)
        invalidate()
    }

    /** The framed cell's edges that lie inside the canvas: the ones that can be moved. */
    fun getAdjustableEdges(): List<Edge> = buildList {
        // Edges within one pixel of this view's border count as on it, e.g. with width 1000 a
        // right edge at 999.5 is not adjustable.
        if (area.left > 1f) add(Edge.LEFT)
        if (area.top > 1f) add(Edge.TOP)
        if (area.right < width - 1f) add(Edge.RIGHT)
        if (area.bottom < height - 1f) add(Edge.BOTTOM)
    }

    override fun onDraw(canvas: Canvas) {
        if (target != null) canvas.drawRect(area, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (target == null || visibility != VISIBLE) return false
        gestures.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The touch target reaches EDGE (24px) beyond the frame; a down outside it returns
                // false, so the rest of that gesture goes elsewhere.
                if (!RectF(area).apply { inset(-EDGE, -EDGE) }.contains(event.x, event.y)) return false
                lastX = event.x
                lastY = event.y
                // The first adjustable edge within 24px wins, in LEFT, TOP, RIGHT, BOTTOM order,
                // so near the top-left corner LEFT is taken.
                movingEdge = getAdjustableEdges().firstOrNull { edge ->
                    when (edge) {
                        Edge.LEFT -> abs(event.x - area.left) < EDGE
                        Edge.TOP -> abs(event.y - area.top) < EDGE
                        Edge.RIGHT -> abs(event.x - area.right) < EDGE
                        Edge.BOTTOM -> abs(event.y - area.bottom) < EDGE
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                lastX = event.x
                lastY = event.y
                val r = RectF(area)
                when (movingEdge) {
                    Edge.LEFT -> r.left += dx
                    Edge.TOP -> r.top += dy
                    Edge.RIGHT -> r.right += dx
                    Edge.BOTTOM -> r.bottom += dy
                    null -> {
                        callback?.onDragSelectedView(dx, dy)
                        return true
                    }
                }
                // Sizes of 48px or less are not reported, yet lastX and lastY have already moved
                // on, so that delta is lost: a 60px width pulled in by 15 on RIGHT gives 45 and is
                // skipped.
                if (r.width() > MIN_SIZE && r.height() > MIN_SIZE) callback?.onResizeSelectedView(r.left, r.top, r.right, r.bottom)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> movingEdge = null
        }
        return true
    }

    private companion object {
        const val EDGE = 24f
        const val MIN_SIZE = 48f
    }
}
