// Stand-in for AppCompat's SwitchCompat (androidx.appcompat:appcompat, an Android-only AAR): the
// framework Switch, an on/off CompoundButton.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

open class SwitchCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.switchStyle,
) : Switch(context, attrs, defStyleAttr)
