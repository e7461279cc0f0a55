// Stand-in for Material components' SideSheetBehavior (com.google.android.material.sidesheet, an Android-only AAR)
// with its R8-renamed members: o the sheet view's weak reference (viewRef), r(state) setStateInternal, m the parent's
// width, l the sheet's width, n its inner margin (all three taken when the view is attached). A state
// request settles the sheet: expanded lies at its place, hidden moved off the parent's right edge.
package com.google.android.material.sidesheet

import android.view.View
import java.lang.ref.WeakReference

class SideSheetBehavior {
    @JvmField var o: WeakReference<View>? = null
    @JvmField var m = 0
    @JvmField var l = 0
    @JvmField var n = 0

    var state: Int = STATE_HIDDEN
        private set

    fun attach(view: View) {
        o = WeakReference(view)
        m = (view.parent as? View)?.width ?: 0
        l = view.width
        n = (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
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
