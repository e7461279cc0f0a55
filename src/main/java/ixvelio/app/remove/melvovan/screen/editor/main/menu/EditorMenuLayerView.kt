/*
 * Hosts the editor's layer list, an Epoxy recycler driven by one EditorMainMenuEpoxyController.
 * addLayerAt inserts a layer into that controller and scrolls to it. The drag and swipe setters
 * attach Epoxy touch helpers to the same recycler and controller, and only header and item models
 * can be dragged or swiped. Drag order is applied to the controller, but swipes only report a
 * position to the caller.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyTouchHelper
import common.ArgumentFactory
import uw.EditorMenuItem
import extensions.setDebouncedClickListener
import kotlinx.coroutines.launch
import uw.smoothScrollToPositionAfterDelay
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.EditorMenuLayerBinding
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorLayerHeaderModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorLayerItemModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController

class EditorMenuLayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: EditorMenuLayerBinding

    /**
     * The list's models come from this controller, so it sets what rcvLayer shows and what the
     * touch helpers move.
     */
    val layerItemController by lazy { EditorMainMenuEpoxyController() }

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_menu_layer, this)
        binding = EditorMenuLayerBinding.bind(this).apply {

            rcvLayer.setController(layerItemController)

        }
    }

    fun addLayerAt(layer: EditorMenuItem, position: Int?) {
        // Any index from 0 to the item count is valid, and the item count itself appends. With 3
        // items, position 3 appends, while null, -1 or 5 all insert at 0.
        val index = if (position != null && position in 0..layerItemController.items.size) {
            position
        }else 0

        layerItemController.addLayer(layer, index)

        // The scroll runs in a scope bound to this view, so it targets the inserted index after a
        // delay rather than right away.
        ArgumentFactory.viewScope(this).launch(block = smoothScrollToPositionAfterDelay(index))
    }


    fun setDoneClickListener(listener: OnClickListener) {
        binding.btnDone.setDebouncedClickListener { listener.onClick(it) }
    }


    fun setDraggingListener(callback: () -> Unit) {
        val epoxyRecyclerView = binding.rcvLayer
        val epoxyController = layerItemController

        // Dragging applies only to vertical moves of header and item models; other model types
        // stay fixed.
        EpoxyTouchHelper.initDragging(epoxyController)
            .withRecyclerView(epoxyRecyclerView)
            .forVerticalList()
            .withTargets(
                EditorLayerHeaderModel::class.java,
                EditorLayerItemModel::class.java
            )
            .andCallbacks(object : EpoxyTouchHelper.DragCallbacks<EpoxyModel<*>>() {
                // This flag is set by a real move, so a layer picked up and dropped in place does
                // not call the callback.
                private var hasMoved = false

                override fun onModelMoved(
                    fromPosition: Int,
                    toPosition: Int,
                    modelBeingMoved: EpoxyModel<*>,
                    itemView: View
                ) {
                    // Moving the model in the controller keeps its order in step with the rows the
                    // user sees.
                    epoxyController.moveModel(fromPosition, toPosition)
                    hasMoved = true
                }

                override fun clearView(model: EpoxyModel<*>, itemView: View) {
                    // Notify once the dragged layer has been dropped
                    if (hasMoved) {
                        hasMoved = false
                        callback()
                    }
                }
            })
    }


    /**
     * Despite the name, swipes in both directions call back with the swiped adapter position; the
     * caller must remove or restore the row.
     */
    fun setSwipeLeftListener(callback: (Int) -> Unit) {
        val epoxyRecyclerView = binding.rcvLayer

        EpoxyTouchHelper.initSwiping(epoxyRecyclerView)
            .leftAndRight()
            .withTargets(
                EditorLayerHeaderModel::class.java,
                EditorLayerItemModel::class.java
            )
            .andCallbacks(object : EpoxyTouchHelper.SwipeCallbacks<EpoxyModel<*>>() {
                override fun onSwipeCompleted(
                    model: EpoxyModel<*>,
                    itemView: View,
                    position: Int,
                    direction: Int
                ) {
                    callback(position)
                }
            })
    }
}
