// Stand-in for Material Components' R8-renamed BaseOnSliderTouchListener (com.google.android.material, an
// Android-only AAR): a = onStartTrackingTouch, b = onStopTrackingTouch, each with the slider touched.
package com.google.android.material.slider

import android.view.View

interface b_2 {
    fun a(view: View)
    fun b(view: View)
}
