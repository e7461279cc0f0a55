// Stand-in for Material Components' MaterialButton (com.google.android.material, an Android-only AAR): a
// framework Button (its Material styling aside).
package com.google.android.material.button

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

open class MaterialButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    Button(context, attrs, defStyleAttr)
