/*
 * Hosts the editor canvas, binding its inflated child views and routing touches from the touch
 * view through a MultiTouchListener. Layers are created or updated from menu items and found again
 * by their layerId. A selected layer gets a boundary frame and a floating menu, both placed from
 * the layer's scaled and rotated geometry. The touch objects built in init share mutable Ref
 * cells, so a drag begun in beginDrag is visible to the gesture listener. A layer's transform, a
 * resize, or a drag re-places or hides the controls.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.forEach

import clicks.setDebouncedOnClickListener

import com.facebook.internal.q0
import com.google.android.material.imageview.ShapeableImageView

import databinding.ButtonConfig

import app.view.DisplayUtils

import extensions.viewScope

import geometry.ClassResolver

import handlers.LayerCollector

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.x_2

import kotlinx.coroutines.launch

import layerbase.LayerItemView
import layerbase.LayerTransformable

import layerviews.ImageLayerView
import layerviews.TextLayerView

import uw.EditorMenuItem

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ClickActionHandler
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBoundaryView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout

import touch.DragAction
import touch.GestureListener
import touch.MenuClickListener
import touch.MultiTouchListener
import touch.PickerCallback

class EditorPreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Owner-supplied hooks; each stays null until a caller assigns it.
     */
    var deleteCallback: ((View) -> Unit)? = null

    var editCallback: ((View) -> Unit)? = null

    var moreCallback: ((View, View) -> Unit)? = null

    var onSingTapListener: ((View?, PointF) -> Unit)? = null

    var onDoubleTapListener: ((View) -> Unit)? = null

    var onTransformListener: ((View, LayerTransformInfo?, LayerTransformInfo?) -> Unit)? = null

    /**
     * Set once in init; if any required child is missing, the constructor throws instead.
     */
    private val viewBinding: ButtonConfig

    /**
     * Assigned in init before clearSelection runs, which reads it.
     */
    lateinit var multiTouchListener: MultiTouchListener

    /**
     * The frame that updateBounder sizes and rotates around the selected layer.
     */
    private val bounderView: View
        get() =  viewBinding.viewBounder

    private val objectMenuView: View
        get() =  viewBinding.menuContainer

    val layerContainerView: LayerLayout
        get() =  viewBinding.layerContainer

    val backgroundId: Int
        get() = layerContainerView.backgroundView.id

    /**
     * The !! throws if the background view is not LayerTransformable.
     */
    val backgroundTransformInfo: LayerTransformInfo
        get() = getLayerTransformInfo(layerContainerView.backgroundView.id)!!

    init {
        // Passing this as the root attaches the inflated children directly to this view.
        LayoutInflater.from(context).inflate(R.layout.editor_preview_view, this)
        // Id of the child view currently looked up, reported if it is missing
        var id = R.id.bounder
        // The run block yields null at the first missing child, and the elvis below throws with
        // the name of the id last tried.
        viewBinding = run {
            val bounder = q0.K(id, this) as LayerBoundaryView? ?: return@run null
            id = R.id.horizontal_end_guide
            val horizontalEndGuide = q0.K(id, this) ?: return@run null
            id = R.id.horizontal_guide
            val horizontalGuide = q0.K(id, this) ?: return@run null
            id = R.id.horizontal_start_guide
            val horizontalStartGuide = q0.K(id, this) ?: return@run null
            id = R.id.image_transparent
            // This view is required to exist but is not kept in the binding.
            if (q0.K(id, this) as ShapeableImageView? == null) return@run null
            id = R.id.layer_container
            val layerContainer = q0.K(id, this) as LayerLayout? ?: return@run null
            id = R.id.menu_container
            val menuContainer = q0.K(id, this) as LinearLayout? ?: return@run null
            id = R.id.menu_delete
            val menuDelete = q0.K(id, this) as ImageView? ?: return@run null
            id = R.id.menu_edit
            val menuEdit = q0.K(id, this) as ImageView? ?: return@run null
            id = R.id.menu_more
            val menuMore = q0.K(id, this) as ImageView? ?: return@run null
            id = R.id.rotation_guide
            val rotationGuide = q0.K(id, this) ?: return@run null
            id = R.id.touch_view
            val touchView = q0.K(id, this) ?: return@run null
            id = R.id.vertical_bottom_guide
            val verticalBottomGuide = q0.K(id, this) ?: return@run null
            id = R.id.vertical_guide
            val verticalGuide = q0.K(id, this) ?: return@run null
            id = R.id.vertical_top_guide
            val verticalTopGuide = q0.K(id, this) ?: return@run null
            id = R.id.view_bounder
            val viewBounder = q0.K(id, this) as FrameLayout? ?: return@run null
            ButtonConfig(
                this,
                bounder,
                horizontalEndGuide,
                horizontalGuide,
                horizontalStartGuide,
                layerContainer,
                menuContainer,
                menuDelete,
                menuEdit,
                menuMore,
                rotationGuide,
                touchView,
                verticalBottomGuide,
                verticalGuide,
                verticalTopGuide,
                viewBounder
            )
        } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // State shared between the touch callbacks during a gesture
        val startTransformInfo = Ref.ObjectRef<LayerTransformInfo?>()
        val gestureState = Ref.ObjectRef<Any?>()
        val dragAction = Ref.ObjectRef<DragAction?>()
        val touchedView = Ref.ObjectRef<View?>()
        val gestureFlag = x_2()
        // Shares the same Ref cells with GestureListener, so values written by beginDrag are read
        // there.
        val onDragStart: (View) -> Unit = { view ->
            beginDrag(touchedView, startTransformInfo, this, dragAction, view)
        }
        val gestureListener = GestureListener(gestureState, this, dragAction, startTransformInfo, touchedView, gestureFlag)
        val clickActionHandler = ClickActionHandler(dragAction, 11)
        val pickerCallback = PickerCallback(this, clickActionHandler)
        val layerCollector = LayerCollector(4, this, gestureFlag)
        multiTouchListener = MultiTouchListener(context, null, pickerCallback, onDragStart, layerCollector, gestureListener)
        // setTemplateClickable later detaches and reattaches this same listener.
        viewBinding.touchView.setOnTouchListener(multiTouchListener)
        // Must follow the assignment of multiTouchListener, because clearSelection writes its
        // selectedView.
        clearSelection()
    }

    /**
     * Frames the layer, or a LayerItemView's mainView, with 8dp of padding beyond its scaled size.
     * abs keeps mirrored layers positive: width 200 at scaleX -1.5 on a 2x-density screen gives
     * 300 + 16 = 316px.
     */
    fun updateBounder(view: View) {

        val layerItemView = if (view is LayerItemView) view.mainView else view
        val dpToPx = DisplayUtils.dpToPx(8f)
        val width = Math.abs(layerItemView.scaleX) * layerItemView.width + dpToPx
        val height = Math.abs(layerItemView.scaleY) * layerItemView.height + dpToPx
        val bounderView = bounderView
        val layoutParams = bounderView.layoutParams
        layoutParams.width = width.toInt()
        layoutParams.height = height.toInt()
        bounderView.layoutParams = layoutParams
        val center = ClassResolver.center(layerItemView)
        bounderView.rotation = layerItemView.rotation
        // Offsetting from the layer's center by half the frame centers the frame on the layer, and
        // the matching rotation makes it turn about that same center.
        bounderView.x = center.x - (width / 2.0f)
        bounderView.y = center.y - (height / 2.0f)
        bounderView.visibility = View.VISIBLE
        // Uses the outer view, not mainView, so a text layer is still recognised when it is
        // wrapped.
        viewBinding.bounder.isTextLayer = view is TextLayerView
        // A disabled layer is outlined in gray, an enabled one in blue.
        viewBinding.bounder.setColor(ContextCompat.getColor(context, if (view.isEnabled) R.color.blue else R.color.gray))
        viewBinding.bounder.invalidate()
    }

    /**
     * Floats the menu centered above the layer's highest rotated corner. The background and
     * disabled layers get no menu, and their old click listeners are left in place.
     */
    fun showObjectMenu(view: View) {
        var objectView = view
        if (view == layerContainerView.backgroundView || !view.isEnabled) {
            objectMenuView.visibility = View.GONE
            return
        }
        if (view is LayerItemView) {
            objectView = view.mainView
        }
        val objectMenuView = objectMenuView
        // Rotate the layer's corners to find its top-most point; the menu is placed above it
        val matrix = Matrix()
        val center: PointF = ClassResolver.center(objectView)
        val x = center.x
        val y = center.y
        val width = Math.abs(objectView.scaleX) * objectView.width
        val height = Math.abs(objectView.scaleY) * objectView.height
        val left = x - width / 2.0f
        val top = y - height / 2.0f
        val right = width + left
        val bottom = height + top
        // Corners stored as x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // taken from the unrotated scaled bounds.
        val corners = floatArrayOf(left, top, right, top, right, bottom, left, bottom)
        matrix.postRotate(objectView.rotation, x, y)
        matrix.mapPoints(corners)
        val cornerYs = ArrayList<Float>()
        // Odd indexes hold the y values of the rotated corners.
        corners.forEachIndexed { i, value ->
            if (i % 2 != 0) {
                cornerYs.add(value)
            }
        }
        val minY = cornerYs.minOf { it }
        // The x is clamped to [12, width - menuWidth - 12]; because max is applied last, 12 wins
        // when the menu is too wide. Example: view width 1080, menu 300 and center x 1000 give
        // 850, capped to 768.
        val maxX = this.width - objectMenuView.width - 12f
        val centeredX = x - objectMenuView.width / 2f
        // The menu sits 30px above the top-most corner, but never above y = 12.
        val menuY = minY - objectMenuView.height - 30f
        val menuPosition = PointF(Math.max(Math.min(maxX, centeredX), 12f), Math.max(12f, menuY))
        objectMenuView.x = menuPosition.x
        objectMenuView.y = menuPosition.y
        objectMenuView.visibility = View.VISIBLE
        // The edit button is offered only for text layers.
        viewBinding.menuEdit.visibility = if (view is TextLayerView) View.VISIBLE else View.GONE

        // The listeners are rebound on every call, so the buttons act on the layer most recently
        // shown.
        viewBinding.menuDelete.setDebouncedOnClickListener(MenuClickListener(this, view, 0))
        viewBinding.menuMore.setDebouncedOnClickListener(MenuClickListener(this, view, 1))
        viewBinding.menuEdit.setDebouncedOnClickListener(MenuClickListener(this, view, 2))
    }

    fun addLayer(layerItem: EditorMenuItem) {
        val layerContainerView = layerContainerView
        // A background item refreshes the single existing background view; image and text items
        // each add a new child.
        when (layerItem) {
            is EditorMenuBackgroundItem -> {
                layerContainerView.backgroundView.setData(layerItem)
            }
            is EditorMenuImageItem -> {
                val imageLayerView = ImageLayerView(layerContainerView.context, null, 0)
                layerContainerView.addView(imageLayerView)
                // Every layer fills the container.
                imageLayerView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The id is the layerId, which updateLayer, getLayerTransformInfo and
                // updateLayerTransform use to find the layer with findViewById.
                imageLayerView.id = layerItem.layerId
                imageLayerView.setData(layerItem)
            }
            is EditorMenuTextItem -> {
                val textLayerView = TextLayerView(layerContainerView.context, null, 0)
                // Read from the new view before setData(layerItem) runs, so previousTextItem
                // reflects the view's state before this item is applied.
                val menuItem = textLayerView.menuItem as EditorMenuTextItem?
                textLayerView.previousTextItem = menuItem?.textItem
                layerContainerView.addView(textLayerView)
                textLayerView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                textLayerView.id = layerItem.layerId
                textLayerView.setData(layerItem)
            }
        }
    }

    fun updateLayer(newItem: EditorMenuItem) {
        val layerContainerView = layerContainerView
        when (newItem) {
            is EditorMenuBackgroundItem -> {
                layerContainerView.backgroundView.setData(newItem)
            }
            is EditorMenuImageItem -> {
                (layerContainerView.findViewById<View>(newItem.layerId) as? ImageLayerView)?.setData(newItem)
            }
            is EditorMenuTextItem -> {
                layerContainerView.findViewById<TextLayerView>(newItem.layerId).also { it.setData(newItem) }
            }
        }
    }

    /**
     * Clears isSelected on every direct child, which onSizeChanged and updateLayerTransform check
     * before re-placing the controls.
     */
    fun clearSelection() {
        layerContainerView.forEach {
            it.isSelected = false
        }
        multiTouchListener.selectedView = null
        hideControls()
        hideGuides()
    }

    /**
     * INVISIBLE hides the guides but keeps their space in the layout.
     */
    fun hideGuides() {
        viewBinding.horizontalStartGuide.visibility = View.INVISIBLE
        viewBinding.horizontalGuide.visibility = View.INVISIBLE
        viewBinding.horizontalEndGuide.visibility = View.INVISIBLE
        viewBinding.verticalTopGuide.visibility = View.INVISIBLE
        viewBinding.verticalGuide.visibility = View.INVISIBLE
        viewBinding.verticalBottomGuide.visibility = View.INVISIBLE
        viewBinding.rotationGuide.visibility = View.INVISIBLE
    }

    /**
     * The menu becomes INVISIBLE but the frame becomes GONE; beginDrag reads both as not VISIBLE.
     */
    fun hideControls() {
        objectMenuView.visibility = View.INVISIBLE
        bounderView.visibility = View.GONE
    }

    /**
     * With false, the touch view has no listener, so no gesture reaches multiTouchListener.
     */
    fun setTemplateClickable(value: Boolean) {
        if (value) {
            viewBinding.touchView.setOnTouchListener(multiTouchListener)
        } else {
            viewBinding.touchView.setOnTouchListener(null)
        }
    }

    /**
     * Null when no child has this id or the child is not LayerTransformable.
     */
    fun getLayerTransformInfo(id: Int): LayerTransformInfo? {
        return (layerContainerView.findViewById<View>(id) as? LayerTransformable)?.transformInfo
    }

    /**
     * The transform is applied only if the child is LayerTransformable.
     */
    fun updateLayerTransform(id: Int, transformInfo: LayerTransformInfo) {
        (layerContainerView.findViewById<View>(id) as? LayerTransformable)?.setTransform(transformInfo)
        viewScope(this).launch {
            // The view is looked up again inside the coroutine, and the controls are redrawn only
            // if it still exists and is selected.
            val view = layerContainerView.findViewById<View>(id)
            if (view != null && view.isSelected) {
                updateBounder(view)
                showObjectMenu(view)
            }
        }
    }

    /**
     * The menu clamp depends on this view's width and the frame depends on the layer's size, so
     * both are recomputed for the first selected child.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        viewScope(this).launch {
            layerContainerView.children.firstOrNull { it.isSelected }?.let {
                updateBounder(it)
                showObjectMenu(it)
            }
        }
    }

    companion object {
        // Remembers the touched layer and its transform, hides the controls and keeps what to restore after the drag
        fun beginDrag(
            touchedView: Ref.ObjectRef<View?>,
            startTransformInfo: Ref.ObjectRef<LayerTransformInfo?>,
            editorPreviewView: EditorPreviewView,
            dragAction: Ref.ObjectRef<DragAction?>,
            view: View
        ) {
            touchedView.element = view
            startTransformInfo.element = editorPreviewView.getLayerTransformInfo(view.id)
            // Visibility must be captured before hideControls, or both flags would always be
            // false.
            val isBounderVisible = editorPreviewView.bounderView.visibility == View.VISIBLE
            val isMenuVisible = editorPreviewView.objectMenuView.visibility == View.VISIBLE
            editorPreviewView.hideControls()
            // The DragAction gets the Ref cell it is stored in, along with the prior visibility of
            // the frame and menu.
            dragAction.element = DragAction(isBounderVisible, editorPreviewView, view, isMenuVisible, dragAction)
        }
    }

}
