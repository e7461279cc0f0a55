/*
 * A property delegate whose afterChange calls requestModelBuild on the controller after every
 * assignment, including when the new value equals the old one.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.background

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ModelBuildObservable<T>(private val controller: ImageBgEpoxyController, initialValue: T) :
    ObservableProperty<T>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) =
        controller.requestModelBuild()
}
