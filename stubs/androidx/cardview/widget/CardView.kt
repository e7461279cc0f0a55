// Stand-in for androidx.cardview's CardView (an Android-only AAR): a FrameLayout (the callers use none of its card members).
package androidx.cardview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class CardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle)
