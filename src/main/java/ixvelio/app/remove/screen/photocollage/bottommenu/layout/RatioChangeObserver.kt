/*
 * A property delegate that calls requestModelBuild on a PhotoCollageRatioEpoxyController after
 * every assignment, whatever its kind. The one-argument constructor starts from an empty list with
 * kind 0. The two-argument constructor starts from null, so a read before the first assignment
 * yields null.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.layout

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * An [ObservableProperty] intended to trigger an [PhotoCollageRatioEpoxyController.requestModelBuild]
 * when the observed value changes.
 */
class RatioChangeObserver<T> private constructor(
    initialValue: T?,
    private val controller: PhotoCollageRatioEpoxyController,
    private val kind: Int
) : ObservableProperty<T>(initialValue as T) {

    constructor(controller: PhotoCollageRatioEpoxyController) : this(
        emptyList<Any>() as T,
        controller,
        0
    )

    constructor(controller: PhotoCollageRatioEpoxyController, kind: Int) : this(
        null,
        controller,
        kind
    )

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        when (kind) {
            1 -> controller.requestModelBuild()
            else -> controller.requestModelBuild()
        }

    }
}
