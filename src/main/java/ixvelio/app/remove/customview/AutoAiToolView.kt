/*
 * Shows detected objects in a horizontal list with a select-all toggle, a found-count label, a
 * loading overlay and a no-objects message. setObjects copies the list into objects and hands it
 * to the adapter. Item taps go out through onObjectSelect. A tap on the select-all row goes out
 * through onSelectAll with every mask id and the opposite of the toggle's state, and changes no
 * selection itself. selectByMaskIds changes selection in both objects and the adapter, and every
 * change ends in updateSelectAllState. The empty flag from setObjects, together with the loading
 * state, decides whether setLoadingVisibility shows the no-objects message.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.q0
import objects.ObjectListAdapter
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel
import ad.bridge.AutoAiToolBinding

class AutoAiToolView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding: AutoAiToolBinding
    private val adapter: ObjectListAdapter
    /** The objects' list adapter (ClickActionListener kind 8 selects or deselects them all through it). */
    val objectAdapter: ObjectListAdapter get() = adapter
    /** Told the mask ids and the new state after select-all (ClickActionListener kind 8). */
    var onSelectAllChanged: ((maskIds: List<String>, selectAll: Boolean) -> Unit)? = null
    /**
     * Kept in the same order as the list last passed to setObjects; setObjects compares against
     * it, and the select-all click reads its mask ids.
     */
    private val objects = arrayListOf<DetectObjectModel>()
    var onSelectAll: ((maskIds: Set<String>, selectAll: Boolean) -> Unit)? = null
    var onObjectSelect: ((id: String, selected: Boolean) -> Unit)? = null
    /**
     * Becomes true only when setObjects receives an empty list; it starts false, so the no-objects
     * message stays hidden until a list has been set.
     */
    var empty: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.auto_ai_tool_view, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val divider = q0.K(R.id.divider, this) as View? ?: throw missingView(R.id.divider)
        // Only checked for presence, so a layout without this view fails here; the view itself is
        // not kept.
        q0.K(R.id.empty_message, this) as TextView? ?: throw missingView(R.id.empty_message)
        val iconAll = q0.K(R.id.icon_all, this) as ImageView? ?: throw missingView(R.id.icon_all)
        val layoutSelectAll =
            q0.K(R.id.layout_select_all, this) as LinearLayout? ?: throw missingView(R.id.layout_select_all)
        val loading = q0.K(R.id.loading, this) as FrameLayout? ?: throw missingView(R.id.loading)
        val numberObjectFound =
            q0.K(R.id.number_object_found, this) as TextView? ?: throw missingView(R.id.number_object_found)
        val rcvObjects = q0.K(R.id.rcvObjects, this) as RecyclerView? ?: throw missingView(R.id.rcvObjects)
        val vNoObjects = q0.K(R.id.vNoObjects, this) as LinearLayout? ?: throw missingView(R.id.vNoObjects)
        binding = AutoAiToolBinding(
            this, divider, iconAll, layoutSelectAll, loading, numberObjectFound, rcvObjects, vNoObjects
        )
        adapter = ObjectListAdapter()
        // The toggle is refreshed after each tap, so selecting the last unselected item turns it
        // on and clearing any item turns it off.
        adapter.onItemClick = { model, selected ->
            onObjectSelect?.invoke(model.requiredMaskId, selected)
            updateSelectAllState()
        }
        binding.rcvObjects.layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcvObjects.adapter = adapter
        binding.layoutSelectAll.setOnClickListener {
            // With objects a and b both selected, the call is ({a, b}, false); toSet drops
            // repeated ids.
            onSelectAll?.invoke(objects.map { it.requiredMaskId }.toSet(), !binding.iconAll.isSelected)
        }
    }

    // The select-all toggle is on when every listed object is selected (or the list is empty)
    fun updateSelectAllState() {
        val isAllSelected = adapter.getItems().all { it.isSelected }
        binding.iconAll.isSelected = isAllSelected
        binding.numberObjectFound.isSelected = isAllSelected
    }

    /** The select-all toggle brought in line with the objects' selection. */
    fun updateSelectAllButton() = updateSelectAllState()

    fun selectByMaskIds(
        maskIds: Set<String>, isSelected: Boolean
    ) {
        // Ids that match no listed object are skipped here; the toggle is refreshed last, so it
        // reads the items after selectIds has run.
        objects.forEach {
            if (maskIds.contains(element = it.requiredMaskId)) {
                it.isSelected = isSelected
            }
        }
        adapter.selectIds(maskIds, isSelected)
        updateSelectAllState()

    }

    /** The detected objects to list (the same ones again change nothing). */
    fun setObjects(list: List<DetectObjectModel>) {
        // Compares mask ids in order only: [a, b] again returns early even if the selection
        // differs, while [b, a] replaces the list.
        if (list.map { it.requiredMaskId } == objects.map { it.requiredMaskId }) return
        objects.clear()
        objects.addAll(list)
        empty = list.isEmpty()
        adapter.submit(list)
        updateSelectAllState()
    }

    /**
     * The count text uses objects.size, so it shows the number from the last setObjects.
     */
    fun setLoadingVisibility(isVisibility: Boolean) {
        // The "no objects" message is shown only for an empty result once loading is done
        binding.vNoObjects.isVisible = empty && !isVisibility
        binding.loading.isVisible = isVisibility
        binding.numberObjectFound.text =
            resources.getString(R.string.select_all_obj_title, objects.size)
    }
}
