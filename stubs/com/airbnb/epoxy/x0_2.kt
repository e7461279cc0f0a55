// Stand-in for Epoxy's OnModelClickListener under an R8-merged name (x0_2) whose method is d(model, parentView,
// clickedView, position); the generated models' click wrapper calls it through onClick.
package com.airbnb.epoxy

import android.view.View

interface x0_2 : OnModelClickListener<f0_2<*>, Any?> {
    fun d(model: f0_2<*>, item: Any?, view: View, position: Int)

    override fun onClick(model: f0_2<*>, parentView: Any?, clickedView: View, position: Int) =
        d(model, parentView, clickedView, position)
}
