// Stand-ins for RecyclerView's R8-renamed list-update internals (recycler): ListUpdateCallback (UpdateCallback),
// the callback that forwards to another, the one that notifies an adapter (AdapterListUpdateCallback), and an
// item handed to an item host's dispatcher.
package recycler

import androidx.recyclerview.widget.RecyclerView

interface UpdateCallback {
    fun onInserted(position: Int, count: Int)
    fun onRemoved(position: Int, count: Int)
    fun onChanged(position: Int, count: Int)
}

class ForwardingUpdateCallback(@JvmField val callback: UpdateCallback)

class AdapterUpdateCallback(@JvmField val adapter: RecyclerView.Adapter<*>)

open class Item

open class TrackedItem : Item()

fun interface ItemCallback {
    fun handle(item: Item)
}

/** The dispatcher an item host hands items through: its receiver runs them. */
class ItemDispatcher(@JvmField val receiver: Any?)

class ItemHost(@JvmField val dispatcher: ItemDispatcher)
