// Stand-in for Material components' SideSheetBehavior (com.google.android.material.sidesheet, an Android-only AAR)
// with its R8-renamed members: o the sheet view's weak reference (viewRef), r(state) setStateInternal. A state
// request settles the sheet: expanded lies at its place, hidden moved off the parent's right edge.
package com.google.android.material.sidesheet

import android.view.View
import java.lang.ref.WeakReference

class SideSheetBehavior {
    @JvmField var o: WeakReference<View>? = null

    var state: Int = STATE_HIDDEN
        private set

    fun attach(view: View) {
        o = WeakReference(view)
        place(view, state)
    }

    /** setStateInternal. */
    fun r(state: Int) {
        if (this.state == state) return
        this.state = state
        o?.get()?.let { view ->
            view.visibility = if (state == STATE_HIDDEN) View.INVISIBLE else View.VISIBLE
        }
    }

    /** Moves the sheet to where [state] has it, then takes the state (no animation here). */
    fun startSettling(view: View, state: Int, animate: Boolean) {
        r(STATE_SETTLING)
        place(view, state)
        r(state)
    }

    private fun place(view: View, state: Int) {
        view.translationX = if (state == STATE_HIDDEN) view.width.toFloat() else 0f
    }

    companion object {
        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
        const val STATE_EXPANDED = 3
        const val STATE_HIDDEN = 5
    }
}
