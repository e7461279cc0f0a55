// Stand-in for Facebook Shimmer's ShimmerFrameLayout (an Android-only AAR): a FrameLayout whose
// shimmer runs between startShimmer and stopShimmer (the moving highlight itself is not drawn).
package com.facebook.shimmer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ShimmerFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var isShimmerStarted: Boolean = false
        private set

    fun startShimmer() {
        isShimmerStarted = true
        invalidate()
    }

    fun stopShimmer() {
        isShimmerStarted = false
        invalidate()
    }
}
