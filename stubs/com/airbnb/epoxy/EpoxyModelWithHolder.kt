// Stand-in for Airbnb Epoxy's EpoxyModelWithHolder and model annotations (com.airbnb:epoxy, an
// Android-only AAR; epoxy-annotations): a model whose view lookups live in a holder, made once per built view
// (kept in the view's tag) and handed to bind. The annotations mark a model class and its attributes for
// Epoxy's processor; none runs here (the model's "_" class is written as the app's own).
package com.airbnb.epoxy

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

abstract class EpoxyModelWithHolder<T : EpoxyHolder> : EpoxyModel<View>() {

    protected abstract fun createNewHolder(parent: ViewParent): T

    override fun buildView(parent: ViewGroup): View {
        val view = super.buildView(parent)
        view.tag = createNewHolder(parent).also { it.bindView(view) }
        return view
    }

    @Suppress("UNCHECKED_CAST")
    final override fun bind(view: View) = bind(view.tag as T)

    open fun bind(holder: T) {}
}

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class EpoxyModelClass(val layout: Int = 0)

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class EpoxyAttribute
