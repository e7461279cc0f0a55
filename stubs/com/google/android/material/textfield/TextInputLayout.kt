// Stand-in for Material's TextInputLayout (com.google.android.material.textfield, an Android-only AAR): a field's
// frame that shows an error line under it (setError; null clears it).
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

open class TextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val errorView = TextView(context)

    init {
        orientation = VERTICAL
    }

    private var errorText: CharSequence? = null

    fun getError(): CharSequence? = errorText

    fun setError(value: CharSequence?) {
        errorText = value
        errorView.text = value
        if (value == null) removeView(errorView) else if (errorView.parent == null) addView(errorView)
    }
}
