// Stand-in for Material Components' ShapeableImageView (an Android-only AAR): an ImageView (the callers set no shape on it).
package com.google.android.material.imageview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class ShapeableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ImageView(context, attrs, defStyle)
