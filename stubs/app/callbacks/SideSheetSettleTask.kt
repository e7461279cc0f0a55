// Stand-in for an R8-merged Runnable of Material components (com.google.android.material.sidesheet): kind 5 is
// SideSheetBehavior's runAfterLayout step of setState, settling the sheet's view into the state.
package app.callbacks

import com.google.android.material.sidesheet.SideSheetBehavior

class SideSheetSettleTask(@JvmField val behavior: SideSheetBehavior, @JvmField val state: Int, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> behavior.o?.get()?.let { behavior.startSettling(it, state, false) }
            else -> throw UnsupportedOperationException("SideSheetSettleTask kind $kind")
        }
    }
}
