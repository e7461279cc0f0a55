// Stand-in for an R8-merged runnable of an item (tasks.ItemTask): run() hands the item to the host's callback
// its kind names (kind 4: the item's own run action).
package tasks

class ItemTask(@JvmField val item: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (item as? Runnable)?.run()
    }
}
