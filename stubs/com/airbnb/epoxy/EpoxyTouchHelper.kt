// Stand-in for Airbnb Epoxy's EpoxyTouchHelper (com.airbnb:epoxy, an Android-only AAR): drag and swipe of an
// EpoxyRecyclerView's rows whose models are of the target classes. A finger moved up or down a row drags it
// (each row the finger comes onto is a move, onModelMoved; clearView on release); moved sideways past a third of the row's
// width it swipes it (onSwipeCompleted). Built on the RecyclerView stand-in's item touch listeners.
package com.airbnb.epoxy

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Installs drag or swipe handling of a RecyclerView's rows as an item touch listener; the builders
 * only store the targets and callbacks that the listener then uses.
 */
object EpoxyTouchHelper {

    const val LEFT = 4
    const val RIGHT = 8

    abstract class DragCallbacks<T : EpoxyModel<*>> {
        abstract fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: T, itemView: View)
        open fun clearView(model: T, itemView: View) {}
    }

    abstract class SwipeCallbacks<T : EpoxyModel<*>> {
        abstract fun onSwipeCompleted(model: T, itemView: View, position: Int, direction: Int)
    }

    /**
     * The controller is ignored in this stub, whereas Epoxy's drag helper moves the model within
     * that controller before calling onModelMoved.
     */
    fun initDragging(controller: EpoxyController) = DragBuilder()

    fun initSwiping(recyclerView: RecyclerView) = SwipeBuilder(recyclerView)

    class DragBuilder {
        private lateinit var recyclerView: RecyclerView
        private var targets: List<Class<*>> = emptyList()

        fun withRecyclerView(recyclerView: RecyclerView) = apply { this.recyclerView = recyclerView }
        fun forVerticalList() = this
        fun withTargets(vararg targets: Class<out EpoxyModel<*>>) = apply { this.targets = targets.toList() }
        fun <T : EpoxyModel<*>> andCallbacks(callbacks: DragCallbacks<T>) {
            recyclerView.addOnItemTouchListener(Gestures(targets, drag = callbacks, swipe = null))
        }
    }

    class SwipeBuilder(private val recyclerView: RecyclerView) {
        private var targets: List<Class<*>> = emptyList()

        fun leftAndRight() = this
        fun withTargets(vararg targets: Class<out EpoxyModel<*>>) = apply { this.targets = targets.toList() }
        fun <T : EpoxyModel<*>> andCallbacks(callbacks: SwipeCallbacks<T>) {
            recyclerView.addOnItemTouchListener(Gestures(targets, drag = null, swipe = callbacks))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private class Gestures(
        private val targets: List<Class<*>>,
        private val drag: DragCallbacks<*>?,
        private val swipe: SwipeCallbacks<*>?,
    ) : RecyclerView.OnItemTouchListener {
        private var row: View? = null
        private var holder: EpoxyViewHolder? = null
        private var downX = 0f
        private var downY = 0f
        private var taken = false
        private var dragPosition = -1
        private var downModel: EpoxyModel<*>? = null

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    taken = false
                    downX = e.x
                    downY = e.y
                    row = (0 until rv.childCount).map { rv.getChildAt(it) }
                        .firstOrNull { e.x >= it.left && e.x < it.right && e.y >= it.top && e.y < it.bottom }
                    holder = row?.let { rv.getChildViewHolder(it) as? EpoxyViewHolder }
                        ?.takeIf { h -> targets.any { it.isInstance(h.model) } }
                    dragPosition = holder?.bindingAdapterPosition ?: -1
                    downModel = holder?.model
                }
                MotionEvent.ACTION_MOVE -> if (holder != null) {
                    val dx = abs(e.x - downX)
                    val dy = abs(e.y - downY)
                    val slop = 8 * rv.resources.displayMetrics.density
                    taken = (swipe != null && dx > slop && dx > dy) || (drag != null && dy > slop && dy > dx)
                }
            }
            return taken
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            val view = row ?: return
            val h = holder ?: return
            val model = downModel ?: return
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> if (drag != null) {
                    // The row under the finger is where the dragged layer goes; each change of row is a move.
                    val to = (0 until rv.childCount).map { rv.getChildAt(it) }
                        .firstOrNull { e.y >= it.top && e.y < it.bottom }
                        ?.let { (rv.getChildViewHolder(it) as? EpoxyViewHolder)?.bindingAdapterPosition }
                    if (to != null && to >= 0 && to != dragPosition) {
                        (drag as DragCallbacks<EpoxyModel<*>>).onModelMoved(dragPosition, to, model, view)
                        dragPosition = to
                    }
                } else {
                    view.translationX = e.x - downX
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.translationX = 0f
                    if (drag != null) {
                        (drag as DragCallbacks<EpoxyModel<*>>).clearView(model, view)
                    } else if (swipe != null && abs(e.x - downX) > view.width / 3f && e.actionMasked == MotionEvent.ACTION_UP) {
                        val direction = if (e.x < downX) LEFT else RIGHT
                        (swipe as SwipeCallbacks<EpoxyModel<*>>).onSwipeCompleted(model, view, h.bindingAdapterPosition, direction)
                    }
                    row = null
                    holder = null
                    taken = false
                }
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }
}
