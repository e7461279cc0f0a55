// Stand-in for Material Components' LabelFormatter (an Android-only AAR): the text a slider's value label shows.
package com.google.android.material.slider

fun interface LabelFormatter {
    fun getFormattedValue(value: Float): String
}
