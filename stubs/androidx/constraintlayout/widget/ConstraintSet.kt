// Stand-in for androidx.constraintlayout's ConstraintSet (an AAR no registry serves as a jar): clone() takes a
// copy of each child's layout parameters by view id. The ConstraintLayout stand-in solves no constraints, so the
// copy holds what it lays out by (sizes). Only clone is called so far.
package androidx.constraintlayout.widget

import android.view.View
import android.view.ViewGroup

class ConstraintSet {
    private val params = HashMap<Int, ViewGroup.LayoutParams>()

    fun clone(layout: ConstraintLayout) {
        params.clear()
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            if (child.id != View.NO_ID) params[child.id] = ConstraintLayout.LayoutParams(child.layoutParams)
        }
    }
}
