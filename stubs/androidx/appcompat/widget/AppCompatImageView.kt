// Stands in for androidx.appcompat:appcompat (Android-only AAR): AppCompatImageView, here the platform's
// ImageView (the callers use no tinting or compat members of it).
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class AppCompatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr)
