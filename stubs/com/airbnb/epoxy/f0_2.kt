// Stand-in for Airbnb Epoxy's EpoxyModel under its R8-renamed name (f0_2) and members, as the generated models of
// this tree extend it: h buildView, i getDefaultLayout, e bind, f bind over a previous model, t unbind,
// c addTo, l id. Each hands on to the EpoxyModel stand-in.
package com.airbnb.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class f0_2<T : View> : EpoxyModel<T>() {

    open fun h(parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(i(), parent, false)

    final override fun buildView(parent: ViewGroup): View = h(parent)

    open fun i(): Int = 0

    final override fun getDefaultLayout(): Int = i()

    open fun e(view: T) {}

    final override fun bind(view: T) = e(view)

    open fun f(view: T, previous: f0_2<*>) = e(view)

    final override fun bind(view: T, previouslyBoundModel: EpoxyModel<*>) =
        if (previouslyBoundModel is f0_2<*>) f(view, previouslyBoundModel) else e(view)

    open fun t(view: T) {}

    final override fun unbind(view: T) = t(view)

    open fun c(controller: EpoxyController) {
        super.addTo(controller)
    }

    final override fun addTo(controller: EpoxyController) = c(controller)

    open fun l(id: Long): f0_2<T> {
        super.id(id)
        return this
    }
}

/** Epoxy's GeneratedModel under its R8-renamed name. */
typealias n0_2<T> = GeneratedModel<T>

/** Epoxy's EpoxyController under its R8-renamed name. */
typealias x_2 = EpoxyController

/** Epoxy's WrappedEpoxyModelClickListener under its R8-renamed name, as the generated models hold it (untyped). */
@Suppress("UNCHECKED_CAST")
open class e1_2(listener: OnModelClickListener<*, *>) :
    View.OnClickListener by WrappedEpoxyModelClickListener(listener as OnModelClickListener<EpoxyModel<*>, Any?>)
