// Stand-in for androidx.recyclerview's LinearSmoothScroller (an Android-only AAR): a SmoothScroller for a
// LinearLayoutManager; the list goes straight to the target position (no animation here).
package androidx.recyclerview.widget

import android.content.Context

open class LinearSmoothScroller(context: Context) : RecyclerView.SmoothScroller()
