// Stand-in for Material's SwipeDismissBehavior (an AAR): which views may be swiped away, the swipe direction
// (0 start to end, 1 end to start, 2 any) and the listener told of a dismissal.
package com.google.android.material.behavior

import android.view.View

open class SwipeDismissBehavior<V : View> {
    interface OnDismissListener {
        fun onDismiss(view: View)
        fun onDragStateChanged(state: Int)
    }

    var swipeDirection: Int = 2
    var listener: OnDismissListener? = null

    open fun canSwipeDismissView(view: View): Boolean = true
}
