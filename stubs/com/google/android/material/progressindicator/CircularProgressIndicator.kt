// Stand-in for Material's CircularProgressIndicator (com.google.android.material, an Android-only AAR): an
// indeterminate spinner, here the platform's ProgressBar.
package com.google.android.material.progressindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

open class CircularProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProgressBar(context, attrs, defStyleAttr)
