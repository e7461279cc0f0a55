/*
 * A property delegate that asks a PhotoCollageLayoutEpoxyController to rebuild its models after
 * every assignment. The public constructors only choose the starting value. With kind 2 it starts
 * at LayoutDirection.SQUARE, any other kind starts with an empty list, and the three-argument form
 * starts with null. afterChange calls requestModelBuild whatever the kind.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.layout

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * An [ObservableProperty] intended to trigger an [PhotoCollageLayoutEpoxyController.requestModelBuild]
 * when the observed value changes.
 */
class LayoutChangeObserver<T> private constructor(
    initialValue: T?,
    private val controller: PhotoCollageLayoutEpoxyController,
    private val kind: Int
) : ObservableProperty<T>(initialValue as T) {

    constructor(controller: PhotoCollageLayoutEpoxyController, kind: Int) : this(
        (if (kind == 2) LayoutDirection.SQUARE else emptyList<Any>()) as T,
        controller,
        kind
    )

    // Starts without an initial value
    constructor(controller: PhotoCollageLayoutEpoxyController, kind: Int, noInitialValue: Boolean) : this(
        null,
        controller,
        kind
    )

    /**
     * ObservableProperty runs this after each set, including a set to a value equal to the old
     * one.
     */
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        when (kind) {
            1 -> controller.requestModelBuild()
            2 -> controller.requestModelBuild()
            else -> controller.requestModelBuild()
        }

    }
}
