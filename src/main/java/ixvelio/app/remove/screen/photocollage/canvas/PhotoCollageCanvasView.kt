/*
 * A FrameLayout that stacks a full-size background image, one CollageItemView per collage item and
 * a CollageGuideView on top, in that child order. setCollageData builds the children, and the
 * border, corner radius, transform and adjustment setters push their values into every item view.
 * setSelectedItem attaches the guide to one item and collects the neighbours whose edges line up
 * with it. The swap listener and dragCollageView move a long-pressed item and swap data with the
 * item under its centre when it is released. renderToBitmap redraws the background and every item
 * into a bitmap sized to a requested aspect ratio.
 */
package ixvelio.app.remove.screen.photocollage.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.createBitmap
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.doOnNextLayout
import app.editor.FilterState
import app.editor.collector.Background
import app.editor.collector.CollageCallbacksAdapter
import app.editor.collector.ColorBackground
import app.editor.collector.CollageItem
import app.editor.collector.EmptyBackground
import app.editor.collector.ImageBackground
import collage.CollageCallbacks
import collage.CollageGuideView
import collage.CollageItemData
import collage.CollageItemView
import collage.Edge
import collage.EdgeSnapTarget
import extensions.lifecycleScope
import image.ImageLoader
import java.util.EnumMap
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import widget.SwapIndicatorView

class PhotoCollageCanvasView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        const val INITIAL_STATE = 0
    }

    // The guideline for resize
    private val guideView: CollageGuideView = CollageGuideView(context, null).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Guide gestures act on selectedView only, so nothing moves while no item is selected.
        callback = object : CollageGuideView.Callback {
            override fun onDragSelectedView(dx: Float, dy: Float) {
                selectedView?.drag(dx, dy)
            }

            // When alignGuide returns true, the item has already placed itself, so the guide is
            // just shifted by the item's dx/dy; otherwise the item and the guide both take the
            // same l, t, r, b, which keeps the guide's frame equal to the item's.
            override fun onResizeSelectedView(l: Float, t: Float, r: Float, b: Float) {
                selectedView?.let { collageItemVIew ->
                    if (collageItemVIew.alignGuide(l, t, r, b)) {
                        guideView.offsetArea(collageItemVIew.dx, collageItemVIew.dy)
                    } else {
                        collageItemVIew.resize(l, t, r, b)
                        guideView.resize(l, t, r, b)
                    }
                }
            }

            // The guide is detached from its target before the selected item's callOnClick runs.
            override fun onDoubleClick(view: CollageGuideView) {
                view.attachTo(null)
                selectedView?.callOnClick()
            }
        }
    }
    private val backgroundView: ImageView
    /**
     * For each adjustable edge of the selected item, this holds the items and the matching edge of
     * each that lies within 4 px of it. setSelectedItem clears and refills it.
     */
    private val edgeSnapMap = EnumMap<Edge, HashSet<EdgeSnapTarget>>(Edge::class.java)

    private var callbacks: CollageCallbacks? = null
    private var collageItems: List<CollageItemData>? = null
    /**
     * Cancelled at the start of every setBackground call, so an older image load cannot finish
     * after a newer background has been set.
     */
    private var backgroundJob: Job? = null

    // The collage view is selected
    private var selectedView: CollageItemView? = null

    // The collage view is being dragged
    private var draggedView: ImageView? = null

    // The collage view is being hovered
    private var dropTargetView: CollageItemView? = null

    // The indicator when swapping views
    private var swapIndicator: SwapIndicatorView? = null

    // The border size of collage view
    private var borderSize = 0f

    // The corner radius of collage view
    private var cornerRadius = 0f

    // The swap listener
    private val swapListener = object : CollageItemView.OnSwapListener {
        // The view is brought forward and then the guide, which keeps the guide above the dragged
        // item. The view becomes both selected and dragged, and dragCollageView relies on this to
        // skip it as a drop target.
        override fun onSwapStart(view: CollageItemView, pointX: Float, pointY: Float) {
            view.bringToFront()
            guideView.bringToFront()
            selectedView = view
            draggedView = view
        }

        override fun onSwap(dx: Float, dy: Float) {
            dragCollageView(this@PhotoCollageCanvasView, dx, dy)
        }

        // Cleanup below runs whether or not a drop target exists, so releasing over empty space
        // only removes the indicator and clears the drag fields.
        override fun onSwapEnd() {
            dropTargetView?.let {
                // The selected item's data is read before its data is replaced, so each view ends
                // up with the other's data; if extractData gives null, no swap happens.
                val data = selectedView?.extractData() ?: return@let
                selectedView?.data = it.extractData()
                it.data = data
                // doOnLayout runs the relayout after the current or next layout pass, so each view
                // is laid out again with its new data.
                selectedView?.doOnLayout { v ->
                    v.requestLayout()
                }

                it.doOnLayout { v ->
                    v.requestLayout()
                }
            }

            swapIndicator?.let(::removeView)
            swapIndicator = null
            selectedView = null
            draggedView = null
            dropTargetView = null

            resetDragState()
        }
    }

    /**
     * backgroundView is only created here; setCollageData adds it as the first child, so it is
     * drawn beneath every item.
     */
    init {
        backgroundView = ImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Resize and reset state of all collage views
     */
    private fun PhotoCollageCanvasView.resizeCollage(width: Int, height: Int) {
        // width and height are the new canvas size and are passed to each item's layoutSize.
        getCollageViews().forEach {
            it.layoutSize(width, height)
        }

        resetDragState()
    }

    /**
     * Moves the dragged view by the deltas and then hit-tests its centre. Example: x = 100, width
     * = 200 and dx = 10 give x = 110 and px = 110 + 100 = 210. width / 2 is integer division, so a
     * width of 201 also adds 100.
     */
    private fun dragCollageView(
        v: PhotoCollageCanvasView,
        dx: Float,
        dy: Float
    ) {
        val dragView = v.draggedView ?: return
        dragView.x += dx
        dragView.y += dy

        val px = dragView.x + dragView.width / 2
        val py = dragView.y + dragView.height / 2

        // Children are searched in z-order. bringToFront made the dragged view the last child, so
        // any other item that contains the centre is found before it. The background ImageView is
        // not a CollageItemView and is never a candidate.
        v.dropTargetView = v.getCollageViews().firstOrNull { candidate ->
            candidate.rectF.contains(px, py)
        }

        // The indicator is removed when the centre is over no item or only over the dragged item
        // itself.
        if (v.dropTargetView == null || v.dropTargetView == v.selectedView) {
            v.dropTargetView = null
            v.swapIndicator?.let(v::removeView)
            v.swapIndicator = null
            return
        }

        // The indicator is created once per hover and added as the last child, so it is drawn
        // above the guide and the items.
        if (v.swapIndicator == null) {
            val indicator = SwapIndicatorView(v.context, null, 0).also {
                it.scaleType = ImageView.ScaleType.CENTER_INSIDE
                it.setImageResource(R.drawable.ic_swape_indicator)
            }
            v.swapIndicator = indicator
            v.addView(indicator)
        }

        // The indicator takes the target's content rect and corner radius, so it covers the target
        // item exactly.
        val rect = v.dropTargetView!!.contentRectF
        v.swapIndicator?.apply {
            layoutParams = FrameLayout.LayoutParams(
                rect.width().toInt(),
                rect.height().toInt()
            )

            x = rect.left
            y = rect.top
            cornerRadius = v.dropTargetView?.cornerRadius ?: 0f
        }
    }

    /**
     * An equal list skips the rebuild. Otherwise all children are replaced in the order
     * background, items, guide. layoutSize uses the current width and height, which are 0 before
     * the first layout; onSizeChanged lays the items out again once the size is known.
     */
    fun setCollageData(items: List<CollageItemData>) {
        if (collageItems == items) return

        collageItems = items

        removeAllViews()
        addView(backgroundView)
        items.forEach {
            val view = CollageItemView(context)
            view.borderSize = borderSize
            view.cornerRadius = cornerRadius
            view.data = it
            // callbacks is read when the click happens, so setCallbacks may be called before or
            // after this.
            view.setOnClick {
                callbacks?.onSelectCollageViewOf(view.id)
            }
            view.setOnSwapListener(swapListener)
            addView(view)
            view.layoutSize(
                width = width,
                height = height
            )
        }

        addView(guideView)
        resetDragState()
    }

    /**
     * Keeps only the item views, in their current z-order.
     */
    private fun getCollageViews(): List<CollageItemView> {
        return children.mapNotNull { it as? CollageItemView }.toList()
    }

    fun setCallbacks(callbacks: CollageCallbacks) {
        this.callbacks = callbacks
    }

    /**
     * Hides the guide and makes every item untouchable. Selection is then cleared and undo/redo
     * refreshed through the view model of the activity held by the CollageCallbacksAdapter. It
     * runs after a rebuild, after a resize and at the end of every swap.
     */
    fun resetDragState() {
        guideView.visibility = INVISIBLE

        getCollageViews().forEach {
            it.setTouchable(false)
        }

        callbacks?.run {
            val activity = (this as CollageCallbacksAdapter).activity
            activity.viewModel.selectItem(null)
            activity.viewModel.updateUndoRedoState()
        }
    }

    // Call when layout is resized
    override fun onSizeChanged(
        w: Int, h: Int,
        oldw: Int, oldh: Int
    ) {
        // w and h are captured here. The resize runs at once only if the view is laid out with no
        // layout pending; otherwise it waits for the next layout.
        super.onSizeChanged(w, h, oldw, oldh)
        if (isLaidOut && !isLayoutRequested) {
            resizeCollage(w, h)
        } else {
            doOnNextLayout {
                resizeCollage(w, h)
            }
        }
    }

    /**
     * Only one background applies at a time. An image load is started in the lifecycle scope,
     * while a color or empty background is set at once.
     */
    fun setBackground(background: Background) {
        backgroundJob?.cancel()
        backgroundJob = null
        when (background) {
            is ImageBackground -> {
                backgroundJob = lifecycleScope.launch {
                    val file = background.source
                    // The resize path is built from the view's size when this is called, not when
                    // the load finishes.
                    val uri = file.getResizePath(
                        width = width,
                        height = height,
                    ).toUri()
                    val bitmap = ImageLoader.load(context, uri)
                    // The previous image stays visible until the new bitmap arrives; if the load
                    // gives null, it is never replaced.
                    bitmap?.run {
                        backgroundView.setImageBitmap(bitmap)
                    }
                }
                backgroundView.setBackgroundColor(Color.TRANSPARENT)
            }

            is ColorBackground -> {
                // toColorInt parses the color string, and the old image is cleared so the color
                // shows through.
                backgroundView.setBackgroundColor(background.color.toColorInt())
                backgroundView.setImageDrawable(null)
            }

            EmptyBackground -> {
                backgroundView.setImageDrawable(null)
                backgroundView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * The value is kept so that item views created later by setCollageData start with it.
     */
    fun setBorderSize(size: Float) {
        borderSize = size
        getCollageViews().forEach {
            it.borderSize = size
        }
    }

    /**
     * Every item is made untouchable first. A null or unknown id returns here without moving the
     * guide or clearing edgeSnapMap.
     */
    fun setSelectedItem(itemId: String?) {
        getCollageViews().forEach {
            it.setTouchable(false)
        }

        val collageView = getCollageViews().firstOrNull { it.id == itemId } ?: return
        collageView.setTouchable(true)

        guideView.attachTo(collageView)

        // Collect the views whose edges line up with each adjustable edge of the selected view
        edgeSnapMap.clear()
        guideView.getAdjustableEdges()
            .forEach { edge ->
                when (edge) {
                    // TOP gathers items whose bottom is near the selected top (they sit above) and
                    // items whose top matches it. Example: selected top 300 and a candidate bottom
                    // of 302 gives |302 − 300| = 2 < 4, so it is included; 305 gives 5 and is left
                    // out. The selected item itself always matches its own top, at distance 0.
                    Edge.TOP -> {
                        edgeSnapMap[edge] = hashSetOf<EdgeSnapTarget>().apply {
                            getCollageViews()
                                .filter { candidate ->
                                    abs(candidate.rectF.bottom - collageView.rectF.top) < 4
                                }
                                .forEach {
                                    add(
                                        element = EdgeSnapTarget(
                                            edge = Edge.BOTTOM,
                                            view = it
                                        ),
                                    )
                                }

                            getCollageViews()
                                .filter { candidate ->
                                    abs(candidate.rectF.top - collageView.rectF.top) < 4
                                }
                                .forEach {
                                    add(
                                        element = EdgeSnapTarget(
                                            edge = Edge.TOP,
                                            view = it
                                        ),
                                    )
                                }
                        }
                    }

                    // Same as TOP along x: items whose right edge meets the selected left, plus
                    // items whose left edge matches it.
                    Edge.LEFT -> {
                        edgeSnapMap[edge] = hashSetOf<EdgeSnapTarget>().apply {
                            getCollageViews()
                                .filter { candidate ->
                                    abs(candidate.rectF.right - collageView.rectF.left) < 4
                                }
                                .forEach {
                                    add(
                                        element = EdgeSnapTarget(
                                            edge = Edge.RIGHT,
                                            view = it
                                        ),
                                    )
                                }

                            getCollageViews()
                                .filter { candidate ->
                                    abs(candidate.rectF.left - collageView.rectF.left) < 4
                                }
                                .forEach {
                                    add(
                                        element = EdgeSnapTarget(
                                            edge = Edge.LEFT,
                                            view = it
                                        ),
                                    )
                                }
                        }
                    }

                    // Items whose bottom matches the selected bottom, plus items whose top lies on
                    // it (they sit below).
                    Edge.BOTTOM -> {
                        edgeSnapMap[edge] = hashSetOf<EdgeSnapTarget>().apply {
                            getCollageViews()
                                .filter { candidate ->
                                    abs(candidate.rectF.bottom - collageView.rectF.bottom) < 4
                                }
                                .forEach {
                                    add(
                                        element = EdgeSnapTarget(
                                            edge = Edge.BOTTOM,
                                            view = it
                                        ),
                                    )
                                }

                            getCollageViews()
                                .filter { candidate ->
                                    abs(candidate.rectF.top - collageView.rectF.bottom) < 4
                                }
                                .forEach {
                                    add(
                                        element = EdgeSnapTarget(
                                            edge = Edge.TOP,
                                            view = it
                                        ),
                                    )
                                }
                        }
                    }

                    // Items whose right edge matches the selected right, plus items whose left
                    // edge lies on it (they sit to the right).
                    Edge.RIGHT -> {
                        edgeSnapMap[edge] = hashSetOf<EdgeSnapTarget>().apply {
                            getCollageViews()
                                .filter { candidate ->
                                    abs(candidate.rectF.right - collageView.rectF.right) < 4
                                }
                                .forEach {
                                    add(
                                        element = EdgeSnapTarget(
                                            edge = Edge.RIGHT,
                                            view = it
                                        ),
                                    )
                                }

                            getCollageViews()
                                .filter { candidate ->
                                    abs(candidate.rectF.left - collageView.rectF.right) < 4
                                }
                                .forEach {
                                    add(
                                        element = EdgeSnapTarget(
                                            edge = Edge.LEFT,
                                            view = it
                                        ),
                                    )
                                }
                        }
                    }
                }
            }
    }

    /**
     * The value is kept so that item views created later by setCollageData start with it.
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        getCollageViews().forEach {
            it.cornerRadius = radius
        }
    }

    /**
     * Each item gets the CollageItem with its id, or null when the list has none.
     */
    fun setTransforms(transformMap: List<CollageItem>) {
        getCollageViews().forEach { collageItemView ->
            collageItemView.transform = transformMap.find { it.id == collageItemView.id }
        }
    }

    /**
     * Only items whose stored states differ are touched. An item with a pendingJob or loadingJob
     * is skipped and keeps its old states, so a later call with the same states still picks it up.
     * The states are stored before rendering starts, so repeated calls skip items already in
     * progress.
     */
    fun applyAdjustment(
        filterState: FilterState?,
        adjustState: AdjustState?,
    ) {
        getCollageViews()
            .filter { it.filterState != filterState || it.adjustState != adjustState }
            .forEach { collageItemView ->
                if (collageItemView.pendingJob == null && collageItemView.loadingJob == null) {

                    collageItemView.filterState = filterState
                    collageItemView.adjustState = adjustState

                    collageItemView.lifecycleScope.launch {
                        collageItemView.renderAdjustment(filterState, adjustState)
                    }
                }
            }
    }

    /**
     * Render snapshot without UI
     * @return Bitmap
     */
    suspend fun renderToBitmap(ratio: AspectRatio, background: Background): Bitmap {
        // snapshotRatio is the smaller of the two scales, so the output keeps the view's shape and
        // fits inside the ratio. Example: a 1080×1350 view with a 2000×2000 ratio gives scaleX ≈
        // 1.85 and scaleY ≈ 1.48, so the output is about 1600×2000.
        val scaleX = ratio.width / width.toFloat()
        val scaleY = ratio.height / height.toFloat()
        val snapshotRatio = minOf(scaleX, scaleY)
        val resultWidth = (width * snapshotRatio).toInt()
        val resultHeight = (height * snapshotRatio).toInt()
        return createBitmap(width = resultWidth, height = resultHeight).also { bitmap ->
            val canvas = Canvas(bitmap)
            when (background) {
                is ImageBackground -> {
                    val file = background.source
                    val uri = file.getResizePath(
                        width = resultWidth,
                        height = resultHeight
                    ).toUri()
                    ImageLoader.load(context, uri)?.run {
                        // Inside run, width and height belong to the loaded bitmap. The larger
                        // scale makes the bitmap cover the canvas, and half of the overflow is
                        // shifted off each side. Example: a 1000×1000 bitmap on a 1600×2000 canvas
                        // gives scale 2.0, dx = 1600 − 2000 = −400 and dy = 0, so it moves 200 px
                        // left.
                        val scale = max(
                            canvas.width.toFloat() / width,
                            canvas.height.toFloat() / height,
                        )

                        val dx =
                            canvas.width.toFloat() -
                                    width * scale

                        val dy =
                            canvas.height.toFloat() -
                                    height * scale

                        val matrix = Matrix().apply {
                            setScale(scale, scale)
                            postTranslate(dx / 2, dy / 2)
                        }

                        canvas.drawBitmap(this, matrix, null)
                    }
                }

                is ColorBackground -> {
                    canvas.drawColor(background.color.toColorInt())
                }

                // Unlike the on-screen empty background, which is transparent, the export is
                // filled white.
                EmptyBackground -> {
                    canvas.drawColor(Color.WHITE)
                }
            }

            // Items are drawn in child order, each scaled by the same snapshotRatio as the canvas.
            getCollageViews().forEach { collageItemView ->
                collageItemView.drawTo(canvas, snapshotRatio)
            }
        }
    }
}
