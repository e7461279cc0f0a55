// Stand-in for Material Components' R8-renamed BaseOnChangeListener (com.google.android.material, an
// Android-only AAR): a = onValueChange, with the slider, its new value and whether the user moved it.
package com.google.android.material.slider

interface a_2<S> {
    fun a(slider: S, value: Float, fromUser: Boolean)
}
