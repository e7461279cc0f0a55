// Stand-in for Facebook Shimmer's ShimmerFrameLayout (an Android-only AAR): a frame whose children show while the
// shimmer runs; no sweep is drawn here. b/c are the R8 names of startShimmer/stopShimmer the app calls.
package com.facebook.shimmer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ShimmerFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var isShimmerStarted = false
        private set

    fun startShimmer() {
        isShimmerStarted = true
        invalidate()
    }

    fun stopShimmer() {
        isShimmerStarted = false
        invalidate()
    }

    fun b() = startShimmer()

    fun c() = stopShimmer()
}
