// Stand-in for Material Components' bottom sheets (com.google.android.material:material, an Android-only AAR):
// BottomSheetDialogFragment, a DialogFragment whose dialog is a BottomSheetDialog; BottomSheetDialog, a dialog that
// shows its content at the bottom of the window, full width, with a BottomSheetBehavior; the behavior keeps the
// sheet's state and tells its callbacks when it changes (hidden dismisses the dialog, as Material's does); the content
// sits in a design_bottom_sheet frame, whose behavior BottomSheetBehavior.from gives.
package com.google.android.material.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

open class BottomSheetDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)
}

open class BottomSheetDialog @JvmOverloads constructor(context: Context, theme: Int = 0) : Dialog(context, theme) {
    private var sheet: View? = null

    val behavior: BottomSheetBehavior<View> = BottomSheetBehavior<View>().also { b ->
        b.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun setContentView(view: View) {
        // As Material's, the content sits in the sheet (design_bottom_sheet) that the behavior is attached to.
        val container = android.widget.FrameLayout(context).apply { id = ixvelio.app.remove.R.id.design_bottom_sheet }
        container.addView(view)
        super.setContentView(container)
        sheet = view
        behavior.sheet = view
        BottomSheetBehavior.attached[container] = behavior
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

class BottomSheetBehavior<V : View> {
    internal var sheet: View? = null
    private val callbacks = mutableListOf<BottomSheetCallback>()

    var skipCollapsed: Boolean = false

    /** The height the collapsed sheet shows (kept; this sheet lays out at its content's height). */
    var peekHeight: Int = 0

    var state: Int = STATE_COLLAPSED
        set(value) {
            if (field == value) return
            field = value
            sheet?.let { s -> callbacks.toList().forEach { it.onStateChanged(s, value) } }
        }

    fun addBottomSheetCallback(callback: BottomSheetCallback) {
        callbacks.add(callback)
    }

    abstract class BottomSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, newState: Int)

        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    companion object {
        internal val attached = java.util.WeakHashMap<View, BottomSheetBehavior<*>>()

        /** The behavior of a sheet (a dialog's design_bottom_sheet). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <V : View> from(view: V): BottomSheetBehavior<V> =
            attached[view] as BottomSheetBehavior<V>? ?: throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")

        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
        const val STATE_HIDDEN = 5
    }
}
