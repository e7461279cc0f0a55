// Stand-in for ZoomLayout's ZoomImageView (com.otaliastudios:zoomlayout, an Android-only AAR): an ImageView whose
// engine (jk.k_2, ZoomEngine) follows its layout; the zoom stays at 1 (no pinch or pan is animated here).
package com.otaliastudios.zoom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import jk.k_2

class ZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    val engine = k_2(this)

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) engine.update()
    }
}
