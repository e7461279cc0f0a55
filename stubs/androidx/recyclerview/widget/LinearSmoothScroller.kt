// Stand-in for androidx.recyclerview's LinearSmoothScroller (an Android-only AAR): a SmoothScroller;
// the stand-in list jumps to the target (no animation).
package androidx.recyclerview.widget

import android.content.Context

open class LinearSmoothScroller(val context: Context) : RecyclerView.SmoothScroller()
