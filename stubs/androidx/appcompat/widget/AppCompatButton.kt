// Stand-in for AppCompat's AppCompatButton (androidx.appcompat:appcompat, an Android-only AAR): the
// framework Button (the tinting AppCompat adds is not needed here).
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

open class AppCompatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : Button(context, attrs, defStyleAttr)
