// Stand-in for AppCompat's Toolbar (androidx.appcompat:appcompat, an Android-only AAR): a bar holding the
// views a layout puts in it (the templates screen's back button and title).
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
