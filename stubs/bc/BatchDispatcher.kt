// Stand-ins for the Facebook SDK's R8-renamed purchase logging helpers (package bc): BatchDispatcher keeps the
// purchase entries to log (entries) and hands a batch of them to a DispatchTarget (TaskRunnable kind 15, guarded by
// the crash shield). No billing service is connected here (its purchases are empty), so no entry is ever kept.
package bc

class BatchDispatcher {
    @JvmField val entries = ArrayList<Any?>()

    fun dispatch(batch: List<Any?>, target: DispatchTarget) {
        target.onBatch(batch)
    }
}

fun interface DispatchTarget {
    fun onBatch(batch: List<Any?>)
}
