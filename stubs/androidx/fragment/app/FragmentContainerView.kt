// Stands in for androidx.fragment:fragment (Android-only AAR): FragmentContainerView, the FrameLayout that
// holds fragment views (FragmentManager adds them to it by its id).
package androidx.fragment.app

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FragmentContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
