// Stand-in for Material's LinearProgressIndicator (com.google.android.material, an Android-only AAR): a
// progress bar, here the platform's horizontal ProgressBar.
package com.google.android.material.progressindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

open class LinearProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal,
) : ProgressBar(context, attrs, defStyleAttr)
