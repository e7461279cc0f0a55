// Stand-in for AppCompat's AppCompatTextView (androidx.appcompat:appcompat, an Android-only AAR): the
// framework TextView (the tinting AppCompat adds is not needed here).
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class AppCompatTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : TextView(context, attrs, defStyleAttr)
