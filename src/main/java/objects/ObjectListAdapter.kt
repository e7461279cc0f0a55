/*
 * Shows detected objects as clickable text chips. Each model's isSelected flag drives how its chip
 * is drawn. selectIds sets that flag for a set of mask ids and keeps selectedMaskIds in step. A
 * tap flips one model's flag, redraws its chip and reports the new state through onItemClick.
 */
package objects

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.remove.network.model.DetectObjectModel

/** The detected objects as a row of chips; a tap toggles one and reports it through onItemClick. */
class ObjectListAdapter : RecyclerView.Adapter<ObjectListAdapter.Holder>() {
    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

    private val items = ArrayList<DetectObjectModel>()
    var onItemClick: ((DetectObjectModel, Boolean) -> Unit)? = null

    /**
     * Returns the backing list itself, which the next submit clears and refills.
     */
    fun getItems(): List<DetectObjectModel> = items

    /** The listed objects (ClickActionListener kind 8). */
    fun currentObjects(): List<DetectObjectModel> = items

    /** The mask ids of the selected objects. */
    val selectedMaskIds: MutableSet<String> = LinkedHashSet()

    fun submit(objects: List<DetectObjectModel>) {
        items.clear()
        items.addAll(objects)
        notifyDataSetChanged()
    }

    /**
     * Ids that match no listed object are ignored. Each matching row is redrawn on its own.
     */
    fun selectIds(maskIds: Set<String>, isSelected: Boolean) {
        items.forEachIndexed { i, item ->
            if (item.requiredMaskId in maskIds) {
                item.isSelected = isSelected
                if (isSelected) selectedMaskIds += item.requiredMaskId else selectedMaskIds -= item.requiredMaskId
                notifyItemChanged(i)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(24, 16, 24, 16)
        }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Falls back to the mask id when the object has no type.
        holder.label.text = item.type ?: item.requiredMaskId
        holder.label.isSelected = item.isSelected
        // Blue when selected and light grey otherwise; the background is set on every bind,
        // because recycled views keep their old colour.
        holder.label.setBackgroundColor(if (item.isSelected) 0xFF2F80ED.toInt() else 0xFFE0E0E0.toInt())
        holder.label.setOnClickListener {
            item.isSelected = !item.isSelected
            // The position is read at click time because the row may have moved since it was
            // bound; -1 is clamped to 0.
            notifyItemChanged(holder.bindingAdapterPosition.coerceAtLeast(0))
            onItemClick?.invoke(item, item.isSelected)
        }
    }
}
