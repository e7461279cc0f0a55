/*
 * Property delegate that asks the adjustments controller for a model rebuild after every
 * assignment. ObservableProperty calls afterChange even when the new value equals the old one, so
 * assigning the same value still rebuilds.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RebuildOnChangeProperty<T>(
    private val controller: AdjustMenuEpoxyController,
    initialValue: T,
) : ObservableProperty<T>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
