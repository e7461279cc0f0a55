// Stand-in for androidx.recyclerview's RecyclerView (an Android-only AAR): a ViewGroup that really creates the
// item views through its Adapter, binds them and lays them out with its LayoutManager. Views are made for the
// items from the first shown position down to the bottom of the view (every item when its height is not
// bounded); a bound view stays bound until the adapter reports a change, and views that leave are kept by view
// type for reuse. No touch scrolling, animations or prefetch: scrollToPosition moves the first shown position.
// Item touch listeners (as ItemTouchHelper adds) see the touches first and may take a gesture over.
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class RecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    abstract class ViewHolder(@JvmField val itemView: View) {
        internal var position = NO_POSITION
        internal var viewType = INVALID_TYPE

        val itemViewType: Int get() = viewType
        val bindingAdapterPosition: Int get() = position
        val adapterPosition: Int get() = position
        val absoluteAdapterPosition: Int get() = position
        val layoutPosition: Int get() = position
    }

    abstract class AdapterDataObserver {
        open fun onChanged() {}
        open fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()
        open fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
        open fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        open fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
    }

    abstract class Adapter<VH : ViewHolder> {
        private val observers = ArrayList<AdapterDataObserver>()

        abstract fun getItemCount(): Int
        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
        abstract fun onBindViewHolder(holder: VH, position: Int)
        open fun getItemViewType(position: Int): Int = 0
        open fun getItemId(position: Int): Long = NO_ID
        open fun onViewRecycled(holder: VH) {}
        open fun onAttachedToRecyclerView(recyclerView: RecyclerView) {}
        open fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {}

        fun createViewHolder(parent: ViewGroup, viewType: Int): VH =
            onCreateViewHolder(parent, viewType).also { it.viewType = viewType }

        fun bindViewHolder(holder: VH, position: Int) {
            holder.position = position
            onBindViewHolder(holder, position)
        }

        fun registerAdapterDataObserver(observer: AdapterDataObserver) { observers += observer }
        fun unregisterAdapterDataObserver(observer: AdapterDataObserver) { observers -= observer }

        fun notifyDataSetChanged() = observers.toList().forEach { it.onChanged() }
        fun notifyItemChanged(position: Int) = notifyItemRangeChanged(position, 1)
        fun notifyItemRangeChanged(positionStart: Int, itemCount: Int) =
            observers.toList().forEach { it.onItemRangeChanged(positionStart, itemCount) }
        fun notifyItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            notifyItemRangeChanged(positionStart, itemCount)
        fun notifyItemInserted(position: Int) = notifyItemRangeInserted(position, 1)
        fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) =
            observers.toList().forEach { it.onItemRangeInserted(positionStart, itemCount) }
        fun notifyItemRemoved(position: Int) = notifyItemRangeRemoved(position, 1)
        fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) =
            observers.toList().forEach { it.onItemRangeRemoved(positionStart, itemCount) }
        fun notifyItemMoved(fromPosition: Int, toPosition: Int) =
            observers.toList().forEach { it.onItemRangeMoved(fromPosition, toPosition, 1) }
    }

    /** Places the item views; see LinearLayoutManager. */
    abstract class LayoutManager {
        /** Lays out the items from [first] within [width] x [maxHeight] and returns the height used. */
        internal abstract fun fill(recyclerView: RecyclerView, first: Int, width: Int, maxHeight: Int): Int

        open fun generateDefaultLayoutParams(): LayoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        /** The RecyclerView this manager was set on. */
        var recyclerView: RecyclerView? = null
            internal set

        /** Runs [scroller]: the list goes to its target position (no animation here). */
        fun startSmoothScroll(scroller: SmoothScroller) {
            recyclerView?.smoothScrollToPosition(scroller.targetPosition)
        }

        // RecyclerView.LayoutManager's defaults: no scroll bars, no scrolling by, no focus fallback.
        open fun computeHorizontalScrollExtent(state: State): Int = 0
        open fun computeHorizontalScrollOffset(state: State): Int = 0
        open fun computeHorizontalScrollRange(state: State): Int = 0
        open fun computeVerticalScrollExtent(state: State): Int = 0
        open fun computeVerticalScrollOffset(state: State): Int = 0
        open fun computeVerticalScrollRange(state: State): Int = 0
        open fun scrollHorizontallyBy(dx: Int, recycler: Recycler, state: State): Int = 0
        open fun scrollVerticallyBy(dy: Int, recycler: Recycler, state: State): Int = 0
        open fun onFocusSearchFailed(focused: View, direction: Int, recycler: Recycler, state: State): View? = null
    }

    /** Scrolls the list to [targetPosition] when a layout manager starts it. */
    abstract class SmoothScroller {
        var targetPosition: Int = NO_POSITION
    }

    open class LayoutParams : ViewGroup.MarginLayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    /** What the layout pass tells decorations (only that it is one). */
    class State

    /** Where a layout manager gets item views from (only that it is one). */
    class Recycler

    abstract class ItemDecoration {
        open fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            outRect.set(0, 0, 0, 0)
        }
    }

    private val observer = object : AdapterDataObserver() {
        override fun onChanged() {
            stale = true
            requestLayout()
        }
    }

    /** Bound holders by position; all of them are rebound after an adapter change. */
    private val bound = HashMap<Int, ViewHolder>()
    private var pool = HashMap<Int, ArrayDeque<ViewHolder>>()

    /** The views kept for reuse, by view type. */
    open class RecycledViewPool internal constructor(internal val holders: HashMap<Int, ArrayDeque<ViewHolder>> = HashMap()) {
        constructor() : this(HashMap())

        fun clear() = holders.clear()
    }

    val recycledViewPool: RecycledViewPool get() = RecycledViewPool(pool)

    /** Reuses [pool]'s views from now on; null gives a new, empty one. */
    fun setRecycledViewPool(pool: RecycledViewPool?) {
        this.pool = pool?.holders ?: HashMap()
    }
    private var stale = true
    private var firstPosition = 0
    private val decorations = ArrayList<ItemDecoration>()
    private val state = State()

    /** The holders the running layout pass has placed, by position. */
    internal val usedThisPass = LinkedHashMap<Int, ViewHolder>()

    var adapter: Adapter<*>? = null
        set(value) {
            field?.unregisterAdapterDataObserver(observer)
            field?.onDetachedFromRecyclerView(this)
            removeAllViews()
            bound.clear()
            pool.clear()
            field = value
            value?.registerAdapterDataObserver(observer)
            value?.onAttachedToRecyclerView(this)
            stale = true
            requestLayout()
        }

    open var layoutManager: LayoutManager? = null
        set(value) {
            field?.recyclerView = null
            field = value
            value?.recyclerView = this
            requestLayout()
        }

    fun addItemDecoration(decoration: ItemDecoration) {
        decorations += decoration
        requestLayout()
    }

    fun removeItemDecoration(decoration: ItemDecoration) {
        decorations -= decoration
        requestLayout()
    }

    open fun scrollToPosition(position: Int) {
        firstPosition = position.coerceAtLeast(0)
        requestLayout()
    }

    /** No animation here: the same jump as scrollToPosition, told to the scroll listeners. */
    open fun smoothScrollToPosition(position: Int) {
        scrollToPosition(position)
        scrollListeners.toList().forEach { it.onScrolled(this, 0, 0) }
    }

    /** Told when the list scrolls (here: after smoothScrollToPosition). */
    abstract class OnScrollListener {
        open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        open fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    }

    private val scrollListeners = ArrayList<OnScrollListener>()

    fun addOnScrollListener(listener: OnScrollListener) {
        scrollListeners += listener
    }

    fun clearOnScrollListeners() = scrollListeners.clear()

    /** Ends a running scroll: the lists here never fling, so there is none to end. */
    fun stopScroll() {
    }

    /** The adapter position the list shows first. */
    internal val firstShownPosition: Int get() = firstPosition

    /** Sees a touch before the items do; once it intercepts, the rest of the gesture goes to it. */
    interface OnItemTouchListener {
        fun onInterceptTouchEvent(rv: RecyclerView, e: android.view.MotionEvent): Boolean
        fun onTouchEvent(rv: RecyclerView, e: android.view.MotionEvent)
        fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean)
    }

    private val itemTouchListeners = ArrayList<OnItemTouchListener>()
    private var touchTaker: OnItemTouchListener? = null

    fun addOnItemTouchListener(listener: OnItemTouchListener) { itemTouchListeners += listener }

    override fun onInterceptTouchEvent(ev: android.view.MotionEvent): Boolean {
        if (ev.actionMasked == android.view.MotionEvent.ACTION_DOWN) touchTaker = null
        if (touchTaker == null) touchTaker = itemTouchListeners.firstOrNull { it.onInterceptTouchEvent(this, ev) }
        return touchTaker != null
    }

    override fun onTouchEvent(event: android.view.MotionEvent): Boolean {
        val taker = touchTaker ?: itemTouchListeners.firstOrNull { it.onInterceptTouchEvent(this, event) }.also { touchTaker = it }
        if (taker != null) {
            taker.onTouchEvent(this, event)
            return true
        }
        return super.onTouchEvent(event)
    }

    fun getChildViewHolder(child: View): ViewHolder? = bound.values.firstOrNull { it.itemView === child }

    fun findViewHolderForAdapterPosition(position: Int): ViewHolder? = bound[position]

    /** The holder for [position], bound; reused when it is still bound from the last pass. */
    @Suppress("UNCHECKED_CAST")
    internal fun holderFor(position: Int, used: MutableMap<Int, ViewHolder> = usedThisPass): ViewHolder {
        val adapter = adapter as Adapter<ViewHolder>
        val type = adapter.getItemViewType(position)
        val kept = bound.remove(position)?.takeIf { it.viewType == type }
        val holder = kept ?: (pool[type]?.removeFirstOrNull() ?: adapter.createViewHolder(this, type)).also {
            adapter.bindViewHolder(it, position)
        }
        used[position] = holder
        if (holder.itemView.parent == null) {
            val lp = holder.itemView.layoutParams
            val params = when {
                lp == null -> layoutManager?.generateDefaultLayoutParams() ?: generateDefaultLayoutParams()
                checkLayoutParams(lp) -> lp
                else -> generateLayoutParams(lp)
            }
            addViewInLayout(holder.itemView, -1, params, true)
        }
        return holder
    }

    /** The decorations' offsets around [view]. */
    internal fun offsetsOf(view: View): Rect {
        val total = Rect()
        val one = Rect()
        for (decoration in decorations) {
            decoration.getItemOffsets(one, view, this, state)
            total.left += one.left
            total.top += one.top
            total.right += one.right
            total.bottom += one.bottom
        }
        return total
    }

    private fun layoutPass(width: Int, maxHeight: Int): Int {
        val adapter = adapter
        val manager = layoutManager
        if (stale) {
            @Suppress("UNCHECKED_CAST")
            bound.values.forEach { recycle(it as ViewHolder) }
            bound.clear()
            stale = false
        }
        if (adapter == null || manager == null || adapter.getItemCount() == 0) {
            bound.values.forEach { recycle(it) }
            bound.clear()
            removeAllViewsInLayout()
            return 0
        }
        usedThisPass.clear()
        val first = firstPosition.coerceAtMost(adapter.getItemCount() - 1)
        val height = manager.fill(this, first, width - paddingLeft - paddingRight, maxHeight)
        // Views no longer shown go back to the pool.
        bound.values.forEach {
            removeViewInLayout(it.itemView)
            recycle(it)
        }
        bound.clear()
        bound.putAll(usedThisPass)
        usedThisPass.clear()
        return height + paddingTop + paddingBottom
    }

    @Suppress("UNCHECKED_CAST")
    private fun recycle(holder: ViewHolder) {
        (adapter as Adapter<ViewHolder>?)?.onViewRecycled(holder)
        if (holder.itemView.parent === this) removeViewInLayout(holder.itemView)
        holder.position = NO_POSITION
        pool.getOrPut(holder.viewType) { ArrayDeque() }.addLast(holder)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> layoutPass(width, heightSize).coerceAtMost(heightSize)
            else -> layoutPass(width, Int.MAX_VALUE)
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutPass(r - l, b - t - paddingTop - paddingBottom)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(p)

    companion object {
        const val NO_POSITION = -1
        const val NO_ID = -1L
        const val INVALID_TYPE = -1
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
